/*
 * The app's API: the server list and the auto-connect lists (with and without a delay test), each
 * encrypted (crypto.lib decrypts it) in a JSON string.
 */
package api

import retrofit2.http.GET

interface ApiService {
    @GET("servers")
    suspend fun fetchServers(): String

    @GET("auto-servers")
    suspend fun fetchAutoServers(): String

    @GET("auto-servers-without-test")
    suspend fun fetchAutoServersWithoutTest(): String
}
