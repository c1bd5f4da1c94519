/*
 * View model of the settings screen: it listens to the preferences file and hands each change of
 * a VPN setting on to the store the VPN service reads.
 */
package viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import appcontext.ApplicationHolder
import storage.AppStorage

class SettingViewModel : ViewModel(), SharedPreferences.OnSharedPreferenceChangeListener {

    /** The application context. */
    fun getAppContext(): Context = ApplicationHolder.getContext()

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        when (key) {
            "pref_fake_dns_enabled" -> AppStorage.getInstance().preferences().edit()
                .putBoolean(key, preferences.getBoolean(key, false)).apply()
            "pref_local_dns_port", "pref_vpn_dns", "pref_mode" -> AppStorage.getInstance()
                .putString(key, preferences.getString(key, null))
        }
    }
}
