/*
 * Follows the splash screen's routes under different stored flags. A plain launch goes home. The
 * foreign smart path starts the VPN on a saved profile, or resets when no profiles exist. A first
 * launch the user leaves does not start the VPN. The Iranian path saves fetched servers as
 * profiles and moves on when the fetch fails. openLink chooses its target package. runSplash sets
 * up the activity and waits up to 15 s for a condition, then runs 200 ms more.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash

import ads.AdsHelper
import android.content.Intent
import android.net.Uri
import apistub.ApiStubServer
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import storage.AppStorage
import testing.Host
import java.net.ServerSocket
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class SplashRoutesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val vpnServer = ServerSocket(0)
    private val splash = Robolectric.buildActivity(SecondSplashActivity::class.java)

    @After
    fun close() = vpnServer.close()

    /**
     * peekNextStartedActivity leaves the intent queued, so this can be called repeatedly, unlike
     * nextStartedActivity, which consumes it.
     */
    private fun nextScreen(): String? = shadowOf(splash.get()).peekNextStartedActivity()?.component?.className

    private fun runSplash(condition: () -> Boolean) {
        splash.setup()
        assertTrue(Host.runUntil(15_000, condition))
        // The extra 200 ms gives work that follows the condition time to run before the
        // assertions.
        Host.run(200)
    }

    @Test
    fun withoutSmartSettingsItOpensHomeAndStoresTheUnpaidSubscription() {
        runSplash { nextScreen() != null }
        assertEquals(MainActivity::class.java.name, nextScreen())
        assertFalse(AppPreferences.SMART_ACTIVE.getBoolean())
        // The subscription id is stored as "0" for the unpaid case and may land after the route,
        // so it is awaited.
        assertTrue(Host.runUntil { AppStorage.getInstance().getString("cache_subscription_id", null) == "0" })
    }

    @Test
    fun foreignSmartStartsTheVpnOnItsProfileThenOpensHome() {
        AppPreferences.FOREIGN_SMART.setBoolean(true)
        AppPreferences.IS_FIRST_TIME_LAUNCH.setBoolean(false)
        // One profile pointing at the local socket is saved before the splash runs.
        AdsHelper.saveProfiles(listOf("vless://id@localhost:${vpnServer.localPort}#smart"))
        runSplash { nextScreen() != null }
        assertNotNull(Host.service(V2RayVpnService::class.java))
        assertEquals(MainActivity::class.java.name, nextScreen())
        // After a successful smart start, the smart-ads scenario flag is off and the splash
        // finishes.
        assertFalse(AppPreferences.smartAdsScenario.getBoolean())
        assertTrue(splash.get().isFinishing)
    }

    @Test
    fun foreignSmartWithoutProfilesResetsAndLeavingTheScreenEndsTheFlow() {
        AppPreferences.FOREIGN_SMART.setBoolean(true)
        AppPreferences.IS_FIRST_TIME_LAUNCH.setBoolean(false)
        runSplash { nextScreen() != null }
        // With no saved profiles, no service starts and the smart-ads scenario flag is set
        // instead.
        assertNull(Host.service(V2RayVpnService::class.java))
        assertTrue(AppPreferences.smartAdsScenario.getBoolean())

        // On a first launch the flow waits for the smart-connect ad question; the user leaves meanwhile.
        AppPreferences.IS_FIRST_TIME_LAUNCH.setBoolean(true)
        AdsHelper.saveProfiles(listOf("vless://id@localhost:${vpnServer.localPort}#smart"))
        // Paused right after setup, as if the user left; within 4 s the splash finishes without
        // starting the VPN, despite the saved profile.
        val second = Robolectric.buildActivity(SecondSplashActivity::class.java).setup().pause()
        Host.run(4000)
        assertTrue(second.get().isFinishing)
        assertNull(Host.service(V2RayVpnService::class.java))
    }

    @Test
    fun iranianUsersGetTheFetchedServersAsProfilesOrMoveOnWhenTheFetchFails() {
        val api = ApiStubServer(Paths.get("stubs/data"), app.packageName)
        AppPreferences.BASE_URL.setString(api.baseUrl())
        AppPreferences.IS_IRANIAN_USER.setBoolean(true)
        runSplash { nextScreen() != null }
        // The three fetched servers become three saved profiles.
        assertEquals(3, AdsHelper.getProfiles().size)
        api.stop()

        // With the API stopped, the fetch fails; the splash must still start a screen within 15 s
        // and must clear SMART_ACTIVE.
        AppPreferences.SMART_ACTIVE.setBoolean(true)
        val second = Robolectric.buildActivity(SecondSplashActivity::class.java).setup()
        assertTrue(Host.runUntil(15_000) { shadowOf(second.get()).peekNextStartedActivity() != null })
        assertFalse(AppPreferences.SMART_ACTIVE.getBoolean())
    }

    @Test
    fun openLinkPinsTheAppItsPrefixNamesAndFallsBackToAnyHandler() {
        val activity = splash.create().get()
        // A link whose prefix names a known app is sent to that app's package, for both the web
        // and the market link.
        activity.openLink("https://instagram.com/some")
        assertEquals("com.instagram.android", shadowOf(activity).nextStartedActivity.`package`)
        activity.openLink("market://details?id=x")
        assertEquals("com.android.vending", shadowOf(activity).nextStartedActivity.`package`)

        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://a.b/")),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "any.browser"; name = "Browser" } })
        // checkActivities(true) makes a start with no resolving activity throw, so the registered
        // http resolver is what lets openLink succeed, here with no package pinned.
        shadowOf(app).checkActivities(true)
        activity.openLink("http://a.b/")
        assertNull(shadowOf(activity).nextStartedActivity.`package`)
    }
}
