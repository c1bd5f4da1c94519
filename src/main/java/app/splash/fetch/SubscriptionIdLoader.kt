/*
 * Fetches the subscription status for key, sending the cached subscription id. The returned id
 * goes to SubscriptionSaver on the main thread, and any exception is printed with nothing saved.
 */
package app.splash.fetch

import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import storage.AppStorage
import subscription.SubscriptionClient

class SubscriptionIdLoader(
    private val key: String,
    private val activity: SecondSplashActivity
) {
    private var subscriptionId :Int= 0

    suspend fun run() {
        try {
            // A missing cache entry and a null result both become the empty string.
            val response: Pair<Int, Int> = SubscriptionClient.fetchStatus(key, AppStorage.getInstance().getString("cache_subscription_id", "") ?: "")
            subscriptionId = response.first
            response.second
            // yield lets a cancelled coroutine stop here, before the save.
            yield()

            withContext(Dispatchers.Main) {
                SubscriptionSaver(subscriptionId, activity).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
