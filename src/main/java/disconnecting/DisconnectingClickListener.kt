/*
 * The disconnecting screen's two controls: 0 the ready button, 1 the close button; both leave it.
 */
package disconnecting

import android.view.View
import com.oblavel.bitbak2024.app.ui.DisConnectingActivity

class DisconnectingClickListener(private val activity: DisConnectingActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
