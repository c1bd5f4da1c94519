/*
 * The app's event bus: screens subscribe a handler per event class and get each posted event on
 * the main thread, until they unsubscribe.
 */
package events

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

object EventBus {
    private class Subscription(val owner: Any, val type: Class<*>, val handler: (Any) -> Any?)

    private val subscriptions = CopyOnWriteArrayList<Subscription>()

    @JvmStatic
    fun subscribe(owner: Any, type: Class<*>, handler: (Any) -> Any?) {
        subscriptions.add(Subscription(owner, type, handler))
    }

    @JvmStatic
    fun unsubscribe(owner: Any) {
        subscriptions.removeAll { it.owner === owner }
    }

    @JvmStatic
    fun post(event: Any) {
        Handler(Looper.getMainLooper()).post {
            subscriptions.filter { it.type.isInstance(event) }.forEach { it.handler(event) }
        }
    }
}
