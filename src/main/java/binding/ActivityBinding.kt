/*
 * View binding of the disconnecting screen's layout.
 */
package binding

import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular

/**
 * This class only holds views by their role and looks nothing up itself, so whoever builds it must
 * pass views already found under root.
 */
class ActivityBinding(
    val root: LinearLayoutCompat,
    val frame: FrameLayout,
    val button: ImageButton,
    val regular: ButtonRegular,
    val progress: ProgressBar,
    val statusText: TextView
)
