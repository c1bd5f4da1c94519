/*
 * The app's event bus: screens subscribe a handler per event class and get each posted event on
 * the main thread, until they unsubscribe.
 */
package events

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

object EventBus {
    private class Subscription(val owner: Any, val type: Class<*>, val handler: (Any) -> Unit)

    private val subscriptions = CopyOnWriteArrayList<Subscription>()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> subscribe(owner: Any, type: Class<T>, handler: (T) -> Unit) {
        subscriptions.add(Subscription(owner, type, handler as (Any) -> Unit))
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
