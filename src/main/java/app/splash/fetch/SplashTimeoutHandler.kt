/*
 * Runs the splash screen's server fetch: one response from fetchServers, fetched within ten
 * seconds, is passed to SplashResultHandler. Any failure other than a plain cancellation clears
 * SMART_ACTIVE and opens the next screen, so the splash moves on without the fetched data.
 */
package app.splash.fetch

import android.util.Log
import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity
import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import logging.ErrorLogger as AppLog
import prefs.AppPreferences as PrefKey
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.CancellationException

class SplashTimeoutHandler(
    private val activity: SecondSplashActivity
) {

    suspend fun run() {
        try {
            // The limit also covers SplashResultHandler.run, since it runs inside this block.
            withTimeout(10_000) {
                val viewModel = activity.viewModel.value

                flowOf(viewModel.repository.dataSource.api.fetchServers()).collect { result: String ->
                    SplashResultHandler(activity).run(result)
                }
            }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a CancellationException, so this catch must stay
            // before the CancellationException one. Otherwise a timeout would be rethrown and the
            // splash would never move on.
            PrefKey.SMART_ACTIVE.setBoolean(false)
            activity.openNextScreen()
            AppLog.error(activity.TAG, "fetchData", e, "lifecycleScope.launch TimeoutCancellationException")
            e.printStackTrace()
        } catch (e: SocketTimeoutException) {
            PrefKey.SMART_ACTIVE.setBoolean(false)
            activity.openNextScreen()
            AppLog.error(activity.TAG, "fetchData", e, "lifecycleScope.launch SocketTimeoutException")
            e.printStackTrace()
        } catch (e: CancellationException) {
            // The splash was closed while fetching: the user has left, so nothing moves on.
            throw e
        } catch (e: Throwable) {
            PrefKey.SMART_ACTIVE.setBoolean(false)
            activity.openNextScreen()
            Log.e("fetchData", "Error: ${e.message}")
            e.printStackTrace()
        }
    }
}
