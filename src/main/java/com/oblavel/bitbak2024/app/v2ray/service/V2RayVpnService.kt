/*
 * The app's VPN service: runs the V2Ray core for the chosen server, a plain address or a JSON
 * config (or for the first smart profile), with the settings screen's DNS, port and mode; then
 * every second broadcasts the elapsed seconds and the traffic speeds; it tells the home screen when
 * it has started, and when it stops (message 9994). A server the core can't reach is a connection
 * error.
 */
package com.oblavel.bitbak2024.app.v2ray.service

import a.a_2
import ads.AdsHelper
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.net.VpnService
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.google.gson.Gson
import com.google.gson.JsonParser
import androidx.preference.PreferenceManager
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.app.dto.LocationModel
import events.ConnectionErrorEvent
import events.EventBus
import libv2ray.V2RayCore
import prefs.AppPreferences
import storage.AppStorage
import kotlin.concurrent.thread

class V2RayVpnService : VpnService() {
    private val handler = Handler(Looper.getMainLooper())
    var core: V2RayCore? = null
        private set
    private var elapsedSeconds = 0
    private var lastTx = 0L
    private var lastRx = 0L

    private val tick = object : Runnable {
        override fun run() {
            elapsedSeconds++
            send(Intent(V2RayServiceManager.ACTION_TIME).putExtra("com.shieldx.vpn.timeExtra", elapsedSeconds))
            val tx = TrafficStats.getUidTxBytes(Process.myUid()).coerceAtLeast(0)
            val rx = TrafficStats.getUidRxBytes(Process.myUid()).coerceAtLeast(0)
            send(Intent(V2RayServiceManager.ACTION_SPEED)
                .putExtra("downloadSpeedText", speed(rx - lastRx) + " \u2193")
                .putExtra("uploadSpeedText", speed(tx - lastTx) + " \u2191"))
            lastTx = tx
            lastRx = rx
            handler.postDelayed(this, 1000)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val address = if (intent?.getBooleanExtra(V2RayServiceManager.EXTRA_SMART, false) == true) {
            AdsHelper.getProfiles().firstOrNull()
        } else {
            AppPreferences.SELECTED_LOCATION.getString()?.let {
                Gson().fromJson(it, LocationModel::class.java).servers[AppPreferences.SELECTED_LOCATION_SERVER_INDEX.getInt()].address
            }
        }
        core?.stop()
        // Until the user changes them, the settings are those the settings screen shows.
        PreferenceManager.setDefaultValues(this, AppStorage.FILE_NAME, MODE_PRIVATE, R.xml.pref_settings, false)
        val settings = AppStorage.getInstance()
        val started = address?.let {
            V2RayCore(if (it.contains("{")) configServer(it) else it, settings.getString("pref_vpn_dns", null),
                settings.getString("pref_local_dns_port", null)?.toIntOrNull() ?: 0,
                settings.preferences().getBoolean("pref_fake_dns_enabled", false), settings.getString("pref_mode", null))
        }
        thread {
            val running = started?.start() == true
            handler.post {
                if (running) {
                    core = started
                    runningIn = application
                    elapsedSeconds = 0
                    lastTx = TrafficStats.getUidTxBytes(Process.myUid()).coerceAtLeast(0)
                    lastRx = TrafficStats.getUidRxBytes(Process.myUid()).coerceAtLeast(0)
                    send(Intent(V2RayServiceManager.ACTION_STARTED))
                    handler.removeCallbacks(tick)
                    handler.postDelayed(tick, 1000)
                } else {
                    EventBus.post(ConnectionErrorEvent())
                    stopSelf()
                }
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        core?.let {
            it.stop()
            a_2.k(this, 9994)
            runningIn = null
        }
        core = null
        super.onDestroy()
    }

    /** The "host:port" of a JSON config's first outbound server. */
    private fun configServer(config: String): String {
        val settings = JsonParser.parseString(config).asJsonObject.getAsJsonArray("outbounds")[0].asJsonObject.getAsJsonObject("settings")
        val server = (settings.getAsJsonArray("vnext") ?: settings.getAsJsonArray("servers"))[0].asJsonObject
        return server.get("address").asString + ":" + server.get("port").asInt
    }

    private fun send(intent: Intent) = sendBroadcast(intent.setPackage(packageName))

    companion object {
        /** The application whose VPN runs now (one per process); null while none runs. */
        private var runningIn: Context? = null

        /** Whether the VPN service of this application runs now. */
        fun isRunning(context: Context) = runningIn === context.applicationContext
    }

    private fun speed(bytes: Long): String = when {
        bytes >= 1 shl 20 -> String.format("%.1f MB/s", bytes / 1048576.0)
        bytes >= 1 shl 10 -> String.format("%.1f KB/s", bytes / 1024.0)
        else -> "$bytes B/s"
    }
}
