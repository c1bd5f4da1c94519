/*
 * Stand-in for the V2Ray core (a native proxy engine that can't be had here). It does the part the
 * app can see: a tunnel to the server is a TCP connection to the server's host and port, open while
 * the core runs; a server's delay is the time a TCP connect takes.
 * It forwards no device traffic.
 */
package libv2ray

import java.net.InetSocketAddress
import java.net.Socket

class V2RayCore(
    private val serverAddress: String,
    /** The settings the tunnel would run with: DNS server, local DNS port, fake DNS, mode. */
    val dns: String? = null,
    val localDnsPort: Int = 0,
    val fakeDns: Boolean = false,
    val mode: String? = null
) {
    private var socket: Socket? = null

    /** Opens the tunnel; false when the server can't be reached. */
    fun start(timeoutMillis: Int = 5000): Boolean = try {
        socket = connect(serverAddress, timeoutMillis)
        true
    } catch (e: Exception) {
        false
    }

    fun isRunning(): Boolean = socket?.isConnected == true && socket?.isClosed == false

    fun stop() {
        socket?.close()
        socket = null
    }

    companion object {
        /** The delay of a TCP connect to the server in milliseconds, or -1 when unreachable. */
        fun measureDelay(serverAddress: String, timeoutMillis: Int = 3000): Long = try {
            val begin = System.nanoTime()
            connect(serverAddress, timeoutMillis).close()
            (System.nanoTime() - begin) / 1_000_000
        } catch (e: Exception) {
            -1L
        }

        /** Host and port of an address such as "vless://id@host:port?query#name" or "host:port". */
        fun hostAndPort(serverAddress: String): Pair<String, Int> {
            val authority = serverAddress.substringAfter("://").substringAfter('@')
                .substringBefore('?').substringBefore('#').substringBefore('/')
            return Pair(authority.substringBeforeLast(':').trim('[', ']'), authority.substringAfterLast(':').toInt())
        }

        private fun connect(serverAddress: String, timeoutMillis: Int): Socket {
            val (host, port) = hostAndPort(serverAddress)
            return Socket().apply { connect(InetSocketAddress(host, port), timeoutMillis) }
        }
    }
}
