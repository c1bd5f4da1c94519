/*
 * Opens the screens that ad callbacks lead to: "disconnect" and "reward" both end on the
 * disconnecting screen.
 */
package navigation

import android.app.Activity
import android.content.Intent
import com.oblavel.bitbak2024.app.ui.DisConnectingActivity

object AppNavigator {
    @JvmStatic
    fun navigate(activity: Activity, destination: String) {
        when (destination) {
            "disconnect", "reward" -> activity.startActivity(Intent(activity, DisConnectingActivity::class.java))
        }
    }
}
