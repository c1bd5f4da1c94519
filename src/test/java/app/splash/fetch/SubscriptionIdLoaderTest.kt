/*
 * Checks that a subscription-id fetch started inside an already-cancelled coroutine leaves no
 * cached subscription id in app storage.
 */
package app.splash.fetch

import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import storage.AppStorage

@RunWith(RobolectricTestRunner::class)
class SubscriptionIdLoaderTest {
    @Test
    fun aFetchCutShortStoresNothing() {
        val activity = Robolectric.buildActivity(SecondSplashActivity::class.java).get()
        runBlocking {
            launch {
                // Inside launch, cancel() cancels this launched job itself, so run() is entered
                // with its coroutine already cancelled; join() still returns normally, because
                // cancellation does not count as a failure, so runBlocking does not throw.
                cancel()
                SubscriptionIdLoader("com.oblavel.bitbak2024", activity).run()
            }.join()
        }
        // The key is read with a null default, so the assertion passes only if nothing was written
        // under it.
        assertNull(AppStorage.getInstance().getString("cache_subscription_id", null))
    }
}
