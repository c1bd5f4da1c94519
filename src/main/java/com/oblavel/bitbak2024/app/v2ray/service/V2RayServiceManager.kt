/*
 * Starts and stops the app's V2Ray VPN service, and names the broadcasts between the service and
 * the home screen.
 */
package com.oblavel.bitbak2024.app.v2ray.service

import android.content.Context
import android.content.Intent

object V2RayServiceManager {
    /**
     * V2RayVpnService reads this flag: true makes it connect to the first smart profile instead of
     * the chosen location's server.
     */
    const val EXTRA_SMART = "smart"
    const val ACTION_STARTED = "shieldxvpnStartV2rayServiceAndShowNotificationIntentFilter"
    const val ACTION_STOP = "shieldxvpnStopV2rayServiceAndDisconnectIntentFilter"
    const val ACTION_TIME = "shieldxvpnUpdateTimeIntentFilter"
    const val ACTION_SPEED = "shieldxvpnUpdateSpeedPublishIntentFilter"
    const val ACTION_CONNECTED_UI = "shieldxvpnChangeUiStateToConnectedBroadCastIntentFilter"
    const val ACTION_CONNECT = "shieldxvpnConnectV2rayBroadCastIntentFilter"
    const val ACTION_CONNECT_SEEN = "shieldxvpnCheckConnectActivitySeenIntentFilter"

    /**
     * If the service is already running, a new start stops the previous core before the new one
     * runs.
     */
    fun startV2Ray(context: Context, smart: Boolean) {
        context.startService(Intent(context, V2RayVpnService::class.java).putExtra(EXTRA_SMART, smart))
    }

    /**
     * The service's onDestroy sends message 9994, but only when a core was running.
     */
    fun stopV2Ray(context: Context) {
        context.stopService(Intent(context, V2RayVpnService::class.java))
    }
}
