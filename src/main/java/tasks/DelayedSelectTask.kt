/*
 * The rest of a location choice, run after the name and flag are shown: the location and its first
 * server are saved and connected to (a JSON config, holding "{", is imported instead).
 */
package tasks

import com.google.gson.Gson
import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import prefs.AppPreferences

class DelayedSelectTask(private val location: LocationModel, private val kind: Int, private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.currentLocation = location
        activity.selectedServerIndex = 0
        AppPreferences.SELECTED_LOCATION.setString(Gson().toJson(location))
        AppPreferences.SELECTED_LOCATION_SERVER_INDEX.setInt(0)
        AppPreferences.LOCATION_NAME.setString(location.name)
        val address = location.servers[0].address
        if (address.contains("{")) {
            activity.getViewModel().importConfig(address)
        } else {
            MainActivity.connectToAddress(activity, address)
        }
    }
}
