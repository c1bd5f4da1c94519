/*
 * After any other failure while fetching: the progress gives way to the (empty) pager, so the
 * screen no longer waits.
 */
package app.servers.fetch

import android.view.View
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity

class ServerFallbackHandler(private val activity: ServerActivity) {
    fun run() {
        activity.binding?.progressBar?.visibility = View.GONE
        activity.binding?.viewPager?.visibility = View.VISIBLE
    }
}
