/*
 * The app's VPN service, driving the V2Ray core.
 */
package com.oblavel.bitbak2024.app.v2ray.service

import android.content.Intent
import android.net.VpnService

class V2RayVpnService : VpnService() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY
}
