/*
 * A Gson type token for the decrypted server list: its locations.
 */
package app.servers.fetch

import com.google.gson.reflect.TypeToken
import com.oblavel.bitbak2024.app.dto.LocationModel

class ServerListTypeToken : TypeToken<List<LocationModel>>()
