/*
 * Posted by the home screen after VPN events: 7 after the service's start broadcast shows the
 * screen connected; the others (6 stop message, 9 server chosen, 10 connection started) leave the
 * state the event already set.
 */
package home.support

import com.oblavel.bitbak2024.app.ui.home.MainActivity

class ServerSelectRunnable(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 7) {
            MainActivity.C(activity)
            activity.E()
        }
    }
}
