/*
 * Result of the system's VPN permission request: once granted, the home screen connects; refused,
 * it goes back to disconnected.
 */
package support

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.oblavel.bitbak2024.app.ui.home.MainActivity

class ConnectResultCallback(private val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.J()
        } else {
            activity.changeUiStateToDisconnected()
        }
    }
}
