/*
 * Stand-in for the subscription (purchase) server's client: no purchase server can be had here, so
 * every status request is answered unpaid: no subscription id (0) and status 0.
 */
package subscription

object SubscriptionClient {
    const val UNPAID = 0

    @Suppress("UNUSED_PARAMETER")
    fun fetchStatus(key: String, cachedId: String): Pair<Int, Int> = Pair(UNPAID, UNPAID)
}
