/*
 * A server under test, known to the test service by its guid; the cache maps guids to servers.
 */
package com.oblavel.bitbak2024.app.v2ray.dto

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ServersCache private constructor(val guid: String, val address: String) {
    companion object {
        private val cache = ConcurrentHashMap<String, ServersCache>()

        fun of(address: String): ServersCache = ServersCache(UUID.randomUUID().toString(), address).also { cache[it.guid] = it }

        fun find(guid: String): ServersCache? = cache[guid]
    }
}
