/*
 * Covers the screen shown after a disconnect. With a network, it logs an ad-request event, shows
 * progress and, after about a second, switches to a ready state with its red regular control
 * visible. Either control finishes it. Without a network, it keeps waiting until the stored delay
 * has passed and then finishes itself.
 */
package com.oblavel.bitbak2024.app.ui

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.oblavel.bitbak2024.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import testing.Host

@RunWith(RobolectricTestRunner::class)
class DisConnectingActivityTest {
    private fun open(): DisConnectingActivity = Robolectric.buildActivity(DisConnectingActivity::class.java).setup().get()

    @Test
    fun turnsReadyOnAnActiveNetworkAndItsControlsLeave() {
        val activity = open()
        val binding = activity.binding!!
        // The event name is compared verbatim, version suffix included.
        assertTrue(FirebaseAnalytics.EVENTS.any { it.name == "NatDisDialogReqloadAd3.2" })
        assertEquals(View.VISIBLE, binding.progress.visibility)
        Host.run(1100)
        assertEquals(activity.getString(R.string.disconnect_ready), binding.statusText.text)
        assertEquals(View.GONE, binding.progress.visibility)
        assertEquals(View.VISIBLE, binding.regular.visibility)
        assertEquals(Color.RED, binding.regular.currentTextColor)

        binding.regular.performClick()
        assertTrue(activity.isFinishing)
        // A fresh screen is opened because the first is already finishing; its other control must
        // close it as well.
        val second = open()
        second.binding!!.button.performClick()
        assertTrue(second.isFinishing)
    }

    @Test
    fun staysWaitingWithoutANetworkAndClosesAfterTheDelay() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both the default-network flag and the active network info are cleared, so neither kind
        // of check finds a connection.
        shadowOf(manager).setDefaultNetworkActive(false)
        shadowOf(manager).setActiveNetworkInfo(null)
        // With a delay of 3, the screen is still waiting at 1.5 s and has finished by 3.5 s, which
        // fits a delay counted in seconds.
        AppPreferences.DIS_CONNECT_DELAY.setInt(3)
        val activity = open()
        Host.run(1500)
        assertEquals(View.VISIBLE, activity.binding!!.progress.visibility)
        assertFalse(activity.isFinishing)
        Host.run(2000)
        assertTrue(activity.isFinishing)
    }
}
