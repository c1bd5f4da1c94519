/*
 * What Android would do around the app in a Robolectric run: the main looper runs, services the
 * app starts or stops are created or destroyed, and the app's background threads get a turn.
 */
package testing

import android.app.Activity
import android.app.Service
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

object Host {
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private var application: Any? = null

    /** Runs the app for the given milliseconds, 100 at a time. */
    fun run(millis: Long) {
        repeat(((millis + 99) / 100).toInt()) { step() }
    }

    /** Runs the app until the condition holds, for at most the given milliseconds. */
    fun runUntil(millis: Long = 10_000, condition: () -> Boolean): Boolean {
        repeat(((millis + 99) / 100).toInt()) {
            if (condition()) return true
            step()
        }
        return condition()
    }

    /** The user accepts what the activity asks for (the VPN permission); false when it asks nothing. */
    fun accept(activity: Activity): Boolean {
        val request = shadowOf(activity).nextStartedActivityForResult ?: return false
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        return true
    }

    fun service(type: Class<out Service>): Service? = services[type.name]?.get()

    private fun step() {
        if (application !== RuntimeEnvironment.getApplication()) {
            services.clear()
            application = RuntimeEnvironment.getApplication()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStoppedService ?: break
            services.remove(intent.component!!.className)?.destroy()
        }
        while (true) {
            val intent = app.nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            val controller = services.getOrPut(type.name) { Robolectric.buildService(type, intent).create() }
            controller.withIntent(intent).startCommand(0, 1)
        }
        Thread.sleep(50)
    }
}
