/*
 * Calls DisconnectAdCallback's full-screen ad callbacks directly on a set-up home screen, then
 * checks the logged analytics events and the screen started next. With 0 as the second argument, a
 * dismiss resets the status and opens the disconnecting screen, while a failure only resets. With
 * 1, a show opens the disconnecting screen and the events carry the rewarded label.
 */
package home.support

import com.google.android.gms.ads.AdError
import com.google.firebase.analytics.FirebaseAnalytics
import com.oblavel.bitbak2024.app.ui.DisConnectingActivity
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DisconnectAdCallbackTest {
    /**
     * Built as a field, so each test gets its own set-up home screen.
     */
    private val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun lastEvent() = FirebaseAnalytics.EVENTS.last()

    @Test
    fun interstitialDismissResetsAndOpensTheDisconnectingScreenAndAFailureOnlyResets() {
        MainActivity.C(home)
        DisconnectAdCallback(home, 0).onAdDismissedFullScreenContent()
        assertEquals("IntDisAdDismissedFullScreenContent3.2", lastEvent().name)
        assertEquals("Not connected", home.mainLayoutBinding!!.tvStatus.text)
        assertEquals(DisConnectingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        MainActivity.C(home)
        DisconnectAdCallback(home, 0).onAdFailedToShowFullScreenContent(AdError(3, "m", "d"))
        // The detail lists domain, code and message, in a different order from AdError's
        // constructor arguments, code, message and domain.
        assertEquals("ByVPN - Error:domain: d, code: 3, message: m", lastEvent().params.getString("detail"))
        assertEquals("Not connected", home.mainLayoutBinding!!.tvStatus.text)
        // Null means no activity was started after the failure.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun rewardedShowOpensTheRewardDestinationAndItsEventsKeepTheirLabel() {
        DisconnectAdCallback(home, 1).onAdShowedFullScreenContent()
        assertEquals(DisConnectingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals("RewardedInterstitialDisconnect", lastEvent().params.getString("label"))
        DisconnectAdCallback(home, 1).onAdFailedToShowFullScreenContent(AdError(3, "m", "d"))
        // Compared exactly, including the spaced colon after Error.
        assertEquals("ByVPN - Error : domain: d, code: 3, message: m", lastEvent().params.getString("detail"))
        // After a failed show, home holds no rewarded interstitial.
        assertNull(home.rewardedInterstitialAd)
    }
}
