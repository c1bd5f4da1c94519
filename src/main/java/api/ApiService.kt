/*
 * The app's API: the server list, encrypted (crypto.lib decrypts it), as a JSON string.
 */
package api

import retrofit2.http.GET

interface ApiService {
    @GET("servers")
    suspend fun fetchServers(): String
}
