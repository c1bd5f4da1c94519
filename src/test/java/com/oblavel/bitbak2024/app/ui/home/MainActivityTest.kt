/*
 * Drives the home screen through connecting, disconnecting and failure. Before each test, a
 * selected location is stored whose server points at a local ServerSocket. After each test, the
 * activity is destroyed and the socket closed. Tests grant or refuse the VPN permission and wait
 * for the status text. Speed and time broadcasts are sent straight to the app. A raw JSON outbound
 * config posted with LocationRetryEvent must be refused when broken and connected when complete.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.dto.ServerModel
import com.oblavel.bitbak2024.app.ui.DisConnectingActivity
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import org.junit.After
import com.oblavel.bitbak2024.R
import events.EventBus
import events.LocationRetryEvent
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import testing.Host
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Port 0 lets the system pick a free port; while the socket listens, the stored server is
     * reachable, and closing it makes the server unreachable.
     */
    private val vpnServer = ServerSocket(0)

    @Before
    fun storeLocation() {
        val location = LocationModel().apply {
            name = "Germany"
            flagUrl = "http://localhost:${vpnServer.localPort}/de.png"
            servers = listOf(ServerModel().apply { name = "Frankfurt 1"; address = "vless://id@localhost:${vpnServer.localPort}#fra" })
        }
        // Stored as JSON before home is set up, so home shows Germany and Frankfurt 1 on creation.
        AppPreferences.SELECTED_LOCATION.setString(Gson().toJson(location))
    }

    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    @After
    fun close() {
        controller.destroy()
        vpnServer.close()
    }

    private fun home(): MainActivity = controller.setup().get()

    @Test
    fun connectsShowsTimerAndSpeedThenDisconnects() {
        // The limit is 3728 s; 3725 s converts to 01:02:05, since 3600 + 120 + 5 = 3725.
        AppPreferences.USER_CONNECTION_LIMIT_INCREASED.setInt(3725 + 3)
        val activity = home()
        val binding = activity.mainLayoutBinding!!
        assertEquals("Germany", binding.tvLocationName.text)
        assertEquals("Frankfurt 1", binding.tvServerName.text)

        binding.btnConnect.performClick()
        // The system asks for the VPN permission; the user grants it.
        assertTrue(Host.accept(activity))
        assertTrue(Host.runUntil { binding.tvStatus.text == "Connected" })
        assertNotNull(Host.service(V2RayVpnService::class.java))
        assertEquals("Disconnect", binding.btnConnect.text)

        // The service ticks each second: 3 s in, 3725 s remain.
        assertTrue(Host.runUntil(4000) { binding.timerText.text == "01:02:05" })
        // Speed text is shown without spaces and must end in /s plus a down or an up arrow.
        assertTrue(binding.speedInfo.downloadSpeed.text.matches(Regex("\\S+/s\u2193")))
        assertTrue(binding.speedInfo.uploadSpeed.text.matches(Regex("\\S+/s\u2191")))

        binding.btnConnect.performClick()
        // After the disconnect, status and timer reset, the service is gone and the disconnecting
        // screen is started.
        Host.run(300)
        assertEquals("Not connected", binding.tvStatus.text)
        assertEquals("00:00:00", binding.timerText.text)
        assertNull(Host.service(V2RayVpnService::class.java))
        assertEquals(DisConnectingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun opensConnectedWhileTheVpnRunsAndItsButtonDisconnects() {
        // The VPN starts before home opens, and waiting for a live core means home is created
        // while the connection already runs.
        V2RayServiceManager.startV2Ray(RuntimeEnvironment.getApplication(), false)
        assertTrue(Host.runUntil { (Host.service(V2RayVpnService::class.java) as V2RayVpnService?)?.core != null })
        val binding = home().mainLayoutBinding!!
        assertEquals("Connected", binding.tvStatus.text)
        assertEquals("Disconnect", binding.btnConnect.text)
        binding.btnConnect.performClick()
        Host.run(300)
        assertNull(Host.service(V2RayVpnService::class.java))
        assertEquals("Not connected", binding.tvStatus.text)
    }

    @Test
    fun aRefusedPermissionOrAnUnreachableServerLeavesTheScreenDisconnected() {
        // Closing the socket first makes the stored server unreachable for the second attempt
        // below.
        vpnServer.close()
        val activity = home()
        val binding = activity.mainLayoutBinding!!
        binding.btnConnect.performClick()
        assertEquals("Connecting\u2026", binding.tvStatus.text)
        // The permission request is answered by hand with RESULT_CANCELED, which must put the
        // status straight back.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals("Not connected", binding.tvStatus.text)

        binding.btnConnect.performClick()
        // This time the permission is granted, but with the socket closed the connection must not
        // come up within 3 s, and the view model must report not running.
        Host.accept(activity)
        Host.run(3000)
        assertEquals("Not connected", binding.tvStatus.text)
        assertEquals(false, activity.getViewModel().isRunning.value)
    }

    @Test
    fun timerBelowFiveSecondsDisconnectsAndMalformedSpeedIsIgnored() {
        val activity = home()
        val binding = activity.mainLayoutBinding!!
        MainActivity.C(activity)
        // The download text loses its spaces and everything after the arrow, so "5 KB/s arrow
        // extra" becomes 5KB/s plus the arrow; an upload text without an arrow shows as empty.
        send(Intent(V2RayServiceManager.ACTION_SPEED).putExtra("downloadSpeedText", "5 KB/s \u2193 extra").putExtra("uploadSpeedText", "no arrow"))
        assertEquals("5KB/s\u2193", binding.speedInfo.downloadSpeed.text)
        assertEquals("", binding.speedInfo.uploadSpeed.text)
        // A second broadcast carrying only a download text leaves the earlier 5KB/s value in
        // place.
        send(Intent(V2RayServiceManager.ACTION_SPEED).putExtra("downloadSpeedText", "9 KB/s \u2193"))
        assertEquals("5KB/s\u2193", binding.speedInfo.downloadSpeed.text)

        // With a limit of 10 and 6 s elapsed, 4 s remain, which is below five, so the screen
        // disconnects.
        AppPreferences.USER_CONNECTION_LIMIT_INCREASED.setInt(10)
        send(Intent(V2RayServiceManager.ACTION_TIME).putExtra("com.shieldx.vpn.timeExtra", 6))
        assertEquals("Not connected", binding.tvStatus.text)
    }

    @Test
    fun aJsonConfigIsImportedAndConnectedAndABrokenOneIsRefused() {
        val binding = home().mainLayoutBinding!!
        // Posts a one-server location named Custom whose address is a raw JSON config rather than
        // a link, with 0 as the second argument.
        fun choose(address: String) = EventBus.post(LocationRetryEvent(LocationModel().apply {
            name = "Custom"
            flagUrl = ""
            servers = listOf(ServerModel().apply { name = "Mine"; this.address = address })
        }, 0))

        // A truncated JSON config is refused with the connect_failed toast, and the screen stays
        // disconnected.
        choose("{\"outbounds\": [")
        Host.run(500)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.connect_failed), ShadowToast.getTextOfLatestToast())
        assertEquals("Not connected", binding.tvStatus.text)

        // A complete outbound whose vnext entry points at the local socket connects.
        choose("{\"outbounds\": [{\"settings\": {\"vnext\": [{\"address\": \"localhost\", \"port\": ${vpnServer.localPort}}]}}]}")
        assertTrue(Host.runUntil { binding.tvStatus.text == "Connected" })
    }

    private fun send(intent: Intent) {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The broadcast is limited to the app's own package, and the 100 ms run lets the receiver
        // handle it before the caller asserts.
        app.sendBroadcast(intent.setPackage(app.packageName))
        Host.run(100)
    }
}
