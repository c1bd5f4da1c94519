/*
 * Measures the delay of cached servers, one per start (key 7, the server's guid under "content"),
 * through the core, off the main thread; each result goes out on the event bus as a ServerDelay,
 * -1 for a server that can't be reached.
 */
package com.oblavel.bitbak2024.app.v2ray.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.oblavel.bitbak2024.app.v2ray.dto.ServersCache
import events.EventBus
import home.support.ServerDelay
import libv2ray.V2RayCore
import kotlin.concurrent.thread

class V2RayTestService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val guid = intent?.getStringExtra("content")
        val server = guid?.let { ServersCache.find(it) }
        if (intent?.getIntExtra("key", 0) == 7 && server != null) {
            thread {
                val result = ServerDelay()
                result.guid = server.guid
                result.testDelayMillis = V2RayCore.measureDelay(server.address)
                EventBus.post(result)
            }
        }
        return START_NOT_STICKY
    }
}
