/*
 * Opens the settings screen from home, checks that its four preferences exist and that back closes
 * it. The second test edits three preferences through the fragment and keeps the activity
 * reachable while the change spreads. It then starts the service against a local socket and checks
 * that the edited values, plus an untouched default DNS, reach the VPN core.
 */
package com.oblavel.bitbak2024.app.ui.setting

import android.view.View
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import com.google.gson.Gson
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.dto.ServerModel
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import testing.Host
import java.lang.ref.Reference
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @Test
    fun opensFromHomeShowsTheFourSettingsAndBackCloses() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.mainLayoutBinding!!.ivSetting.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)

        // The intent home started is reused to build the settings activity, so it opens as it
        // would from home.
        val activity = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.settings) as SettingActivity.SettingsFragment
        assertNotNull(fragment.findPreference<CheckBoxPreference>("pref_fake_dns_enabled"))
        assertNotNull(fragment.findPreference<EditTextPreference>("pref_local_dns_port"))
        assertNotNull(fragment.findPreference<EditTextPreference>("pref_vpn_dns"))
        assertNotNull(fragment.findPreference<ListPreference>("pref_mode"))
        assertEquals(View.GONE, activity.binding.d.e.visibility)
        activity.binding.d.d.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aChangedSettingAndTheShownDefaultsReachTheNextConnection() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.settings) as SettingActivity.SettingsFragment
        // Setting text, value and checked state through the preference objects saves them, as a
        // user edit would.
        fragment.findPreference<EditTextPreference>("pref_local_dns_port")!!.text = "5353"
        fragment.findPreference<ListPreference>("pref_mode")!!.value = "Proxy only"
        fragment.findPreference<CheckBoxPreference>("pref_fake_dns_enabled")!!.isChecked = true
        Host.run(100)
        // The preferences file holds its listener weakly: the screen, which keeps the model, is still open.
        Reference.reachabilityFence(activity)

        // use closes the socket when the block ends, even if an assertion fails.
        ServerSocket(0).use { server ->
            AppPreferences.SELECTED_LOCATION.setString(Gson().toJson(LocationModel().apply {
                name = "Germany"
                // Here the address is a bare host:port rather than a vless link.
                servers = listOf(ServerModel().apply { name = "Frankfurt 1"; address = "localhost:${server.localPort}" })
            }))
            V2RayServiceManager.startV2Ray(RuntimeEnvironment.getApplication(), false)
            assertTrue(Host.runUntil { (Host.service(V2RayVpnService::class.java) as V2RayVpnService?)?.core != null })
            val core = (Host.service(V2RayVpnService::class.java) as V2RayVpnService).core!!
            assertEquals(5353, core.localDnsPort)
            assertEquals("Proxy only", core.mode)
            assertTrue(core.fakeDns)
            assertEquals("1.1.1.1", core.dns)
        }
    }
}
