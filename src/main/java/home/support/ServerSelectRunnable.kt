/*
 * Shows the selected location and server on the home screen, posted after VPN events: 7 after the
 * service's start broadcast also shows the screen connected; 10 after a connection flow started
 * also connects automatically (with ping when AUTO_CONNECT_PING is set).
 */
package home.support

import android.view.View
import coil.load
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import prefs.AppPreferences

class ServerSelectRunnable(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        val binding = activity.mainLayoutBinding ?: return
        activity.currentLocation?.let { location ->
            binding.tvLocationName.text = location.name
            binding.ivCountryFlag.load(location.flagUrl)
            location.servers.getOrNull(activity.selectedServerIndex)?.let {
                binding.tvServerName.text = it.name
                binding.tvServerName.visibility = View.VISIBLE
            }
        }
        when (kind) {
            7 -> {
                MainActivity.C(activity)
                activity.E()
            }
            10 -> if (AppPreferences.AUTO_CONNECT_PING.getBoolean()) activity.autoConnectWithPing() else activity.autoConnect()
        }
    }
}
