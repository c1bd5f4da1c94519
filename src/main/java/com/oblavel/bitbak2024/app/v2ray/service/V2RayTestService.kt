/*
 * Measures the delay of cached servers, one per start (key 7, the server's guid under "content").
 */
package com.oblavel.bitbak2024.app.v2ray.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class V2RayTestService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
