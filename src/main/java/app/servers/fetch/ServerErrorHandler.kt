/*
 * After an IllegalStateException while fetching: the list can't be shown, the screen closes.
 */
package app.servers.fetch

import com.oblavel.bitbak2024.app.ui.servers.ServerActivity

class ServerErrorHandler(private val activity: ServerActivity) {
    fun run() {
        activity.finish()
    }
}
