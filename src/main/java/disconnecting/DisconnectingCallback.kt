/*
 * Runs DIS_CONNECT_DELAY seconds into the disconnecting screen: the wait is over and it closes.
 */
package disconnecting

import com.oblavel.bitbak2024.app.ui.DisConnectingActivity

class DisconnectingCallback(private val activity: DisConnectingActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
}
