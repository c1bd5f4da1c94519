/*
 * Stores the subscription id the subscription server answered, for the next status request.
 */
package app.splash.fetch

import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity
import storage.AppStorage

class SubscriptionSaver(private val subscriptionId: Int, private val activity: SecondSplashActivity) {
    fun run() {
        AppStorage.getInstance().putString("cache_subscription_id", subscriptionId.toString())
    }
}
