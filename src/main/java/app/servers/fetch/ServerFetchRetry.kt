/*
 * Loads the server list for the server screen: one response from fetchServers, fetched within ten
 * seconds, is decrypted with lib.to, parsed by Gson into a list and passed to ServerListUpdate on
 * the main thread. Failures are sorted by type. Some end the loading through
 * endLoadingWithMessage, which shows a toast and runs ServerFallbackHandler. An
 * IllegalStateException goes to ServerErrorHandler, and the rest either only log or toast, or go
 * to the fallback.
 */
package app.servers.fetch

import android.util.Log
import android.view.View
import android.widget.Toast
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity
import com.google.gson.Gson
import crypto.lib
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.ErrorLogger as AppLog
import retrofit2.HttpException
import kotlinx.coroutines.flow.flowOf

/**
 * Holds only the activity, and each run reads the view model and binding from it afresh. A null
 * binding makes the !! calls throw a NullPointerException, which falls to the else branch and runs
 * ServerFallbackHandler.
 */
class ServerFetchRetry(
    private val activity: ServerActivity
) {

    suspend fun run() {
        try {
            // 10-second timeout
            withTimeout(10000) {
                // The ten-second limit covers the fetch, decryption, parsing and the list update
                // together, since all of them run inside this block.
                val viewModel = activity.viewModel.value
                // fetchServers is called once while the flow is built, so the flow holds a single
                // response and collect runs its block one time.
                flowOf(viewModel.repository.dataSource.api.fetchServers()).collect { encryptedResponse: String ->

                    // Show the server pager, hide the progress bar
                    activity.binding!!.viewPager.visibility = View.VISIBLE
                    // The views switch before decryption, so a failure in lib.to or Gson reaches
                    // the catches below with the pager already shown.
                    activity.binding!!.progressBar.visibility = View.GONE

                    // Decrypt and deserialize the response
                    val listType = ServerListTypeToken().type
                    val decryptedString = lib.to(activity, encryptedResponse)

                    AppLog.debug("decryptedString1 : $decryptedString")
                    // The type from ServerListTypeToken tells Gson what to build, but the result
                    // is typed List<*> here, so the elements are not checked at this point.
                    val decryptedList: List<*> = Gson().fromJson(decryptedString, listType)

                    AppLog.debug("decryptedString : $decryptedString")

                    // Hand the list over on the main thread
                    withContext(Dispatchers.Main) {
                        ServerListUpdate(activity, decryptedList).run()
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            // This catch sits before the Throwable catch, so a timeout ends the loading here, with
            // the toast and the fallback, like a request that timed out.
            AppLog.error(activity.logTag, "fetchData", e, "lifecycleScope.launch TimeoutCancellationException")
            endLoadingWithMessage()
        } catch (e: SocketTimeoutException) {
            AppLog.error(activity.logTag, "fetchData", e, "lifecycleScope.launch SocketTimeoutException")
            endLoadingWithMessage()
        } catch (e: Throwable) {
            Log.e("fetchData 2", "Error: ${e.message}")
            Log.e("fetchData 2", "Error: ${e.localizedMessage}")
            // UnknownHostException is an IOException, so its branch must come before the
            // IOException branch; that way it gets only the toast, without the log.
            when (e) {
                is UnknownHostException -> Toast.makeText(activity, activity.getString(R.string.bad_connection_message), Toast.LENGTH_LONG).show()
                is HttpException -> {
                    AppLog.error(activity.logTag, "fetchData", e, "lifecycleScope.launch HttpException")
                    endLoadingWithMessage()
                }
                is IOException -> {
                    // This branch shows the toast and logs, but it calls no handler.
                    Toast.makeText(activity, activity.getString(R.string.bad_connection_message), Toast.LENGTH_LONG).show()
                    AppLog.error(activity.logTag, "fetchData", e, "lifecycleScope.launch IOException")
                }
                is SocketTimeoutException -> AppLog.error(activity.logTag, "fetchData", e, "lifecycleScope.launch SocketTimeoutException")
                is IllegalStateException -> {
                    AppLog.error(activity.logTag, "fetchData", e, "lifecycleScope.launch IllegalStateException")
                    withContext(Dispatchers.Main) {
                        // ServerErrorHandler touches the activity, so it runs on the main thread
                        // like the other handlers.
                        ServerErrorHandler(activity).run()
                    }
                }
                is SocketException -> AppLog.error(activity.logTag, "fetchData", e, "lifecycleScope.launch SocketException")
                else -> {
                    withContext(Dispatchers.Main) {
                        ServerFallbackHandler(activity).run()
                    }
                }
            }
        }
    }

    /** Tells the user the list could not be had and ends the loading (ServerFallbackHandler). */
    private suspend fun endLoadingWithMessage() {
        // The toast is shown on whatever thread run was called from, and only the handler is moved
        // to Main.
        Toast.makeText(activity, activity.getString(R.string.bad_connection_message), Toast.LENGTH_LONG).show()
        withContext(Dispatchers.Main) {
            ServerFallbackHandler(activity).run()
        }
    }
}
