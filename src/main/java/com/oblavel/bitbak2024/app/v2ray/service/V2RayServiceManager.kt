/*
 * Starts and stops the app's V2Ray VPN service.
 */
package com.oblavel.bitbak2024.app.v2ray.service

import android.content.Context
import android.content.Intent

object V2RayServiceManager {
    const val EXTRA_SMART = "smart"

    fun startV2Ray(context: Context, smart: Boolean) {
        context.startService(Intent(context, V2RayVpnService::class.java).putExtra(EXTRA_SMART, smart))
    }

    fun stopV2Ray(context: Context) {
        context.stopService(Intent(context, V2RayVpnService::class.java))
    }
}
