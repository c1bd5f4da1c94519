/*
 * Takes the server list the splash fetched: its servers' addresses become the smart profiles,
 * then the splash moves on.
 */
package app.splash.fetch

import ads.AdsHelper
import app.servers.fetch.ServerListTypeToken
import com.google.gson.Gson
import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity
import crypto.lib

class SplashResultHandler(private val activity: SecondSplashActivity) {
    fun run(encryptedResponse: String) {
        val locations: List<LocationModel> = Gson().fromJson(lib.to(activity, encryptedResponse), ServerListTypeToken().type)
        AdsHelper.saveProfiles(locations.flatMap { location -> location.servers.map { it.address } })
        activity.openNextScreen()
    }
}
