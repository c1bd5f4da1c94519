/*
 * Checks the automatic server choice when home opens with no server chosen. The VPN permission is
 * granted when requested, and the test waits for the Connected status. With ping on, ServerDelay
 * events from EventBus are collected, and the connected server must be the fastest reachable one,
 * stored as the selected location. Without ping, the first server is used. The stub API is set as
 * BASE_URL before each test and stopped after it, with the home controller destroyed.
 */
package com.oblavel.bitbak2024.app.ui.home

import apistub.ApiStubServer
import com.google.gson.Gson
import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.v2ray.dto.ServersCache
import events.AutoDialogEvent
import events.EventBus
import home.support.ServerDelay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences
import testing.Host
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class AutoConnectTest {
    private val api = ApiStubServer(Paths.get("stubs/data"), RuntimeEnvironment.getApplication().packageName)
    /**
     * The controller is only built here; connectedServer sets it up, and stop destroys it.
     */
    private val home = Robolectric.buildActivity(MainActivity::class.java)

    @Before
    fun pointAtTheApi() = AppPreferences.BASE_URL.setString(api.baseUrl())

    @After
    fun stop() {
        home.destroy()
        api.stop()
    }

    /** Opens home with no server chosen, grants the VPN once it is asked for, waits for the connection. */
    private fun connectedServer(): String {
        val activity = home.setup().get()
        assertTrue(Host.runUntil { Host.accept(activity) })
        assertTrue(Host.runUntil { activity.mainLayoutBinding!!.tvStatus.text == "Connected" })
        return activity.mainLayoutBinding!!.tvServerName.text.toString()
    }

    @Test
    fun withPingTheFastestReachableServerIsConnectedAndTheDialogShowsOnce() {
        AppPreferences.AUTO_CONNECT_PING.setBoolean(true)
        val delays = mutableMapOf<String, Long>()
        // Delays are keyed by guid, so a repeated report for one server replaces its earlier value
        // instead of adding an entry.
        EventBus.subscribe(this, ServerDelay::class.java) { (it as ServerDelay).let { d -> delays[d.guid] = d.testDelayMillis } }

        val chosen = connectedServer()
        EventBus.unsubscribe(this)
        // Three servers are measured and exactly one reports a negative delay, which counts as
        // unreachable and is filtered out before the minimum is picked.
        assertEquals(3, delays.size)
        assertEquals(1, delays.values.count { it < 0 })
        assertTrue(chosen != "Out of service")
        val fastest = delays.filterValues { it >= 0 }.minBy { it.value }.key
        val stored = Gson().fromJson(AppPreferences.SELECTED_LOCATION.getString(), LocationModel::class.java)
        // The fastest guid is looked up in ServersCache to get its address, which must equal the
        // first server of the stored location.
        assertEquals(ServersCache.find(fastest)!!.address, stored.servers[0].address)
        assertTrue(AppPreferences.AUTO_DIALOG_SHOWED.getBoolean())
        val shown = ShadowDialog.getShownDialogs().size

        // Once AUTO_DIALOG_SHOWED is set, a second AutoDialogEvent must not add a shown dialog.
        EventBus.post(AutoDialogEvent())
        Host.run(300)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun withoutPingTheFirstServerIsConnected() {
        assertEquals("Frankfurt 1", connectedServer())
    }
}
