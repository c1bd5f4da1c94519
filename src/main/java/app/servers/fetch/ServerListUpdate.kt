/*
 * Shows the fetched locations in the servers screen's pager, a page for each location with its
 * servers: choosing the location posts LocationSelectedEvent, choosing a server LocationRetryEvent,
 * and the screen closes.
 */
package app.servers.fetch

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity
import events.EventBus
import events.LocationRetryEvent
import events.LocationSelectedEvent

/**
 * The list arrives untyped, so any element that is not a LocationModel is dropped before the pages
 * are built.
 */
class ServerListUpdate(private val activity: ServerActivity, private val list: List<*>) {
    fun run() {
        val locations = list.filterIsInstance<LocationModel>()
        // The !! relies on onCreate having set the binding before the fetch was launched.
        activity.binding!!.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = locations.size

            // Each page's key object is its own view, which is why instantiateItem returns the
            // page it adds.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun getPageTitle(position: Int) = locations[position].name

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val location = locations[position]
                val page = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
                // The first row picks the whole location. Each later row posts its server's
                // position in location.servers, so the second server posts index 1.
                page.addView(choice(location.name) { EventBus.post(LocationSelectedEvent(location)) })
                location.servers.forEachIndexed { index, server ->
                    page.addView(choice(server.name) { EventBus.post(LocationRetryEvent(location, index)) })
                }
                // The page has to be both added and returned, because destroyItem later removes
                // the same object from the container.
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
    }

    /**
     * A tap posts the row's event before the screen finishes, so the event goes out while the
     * activity is still alive.
     */
    private fun choice(text: String, post: () -> Unit) = TextView(activity).apply {
        this.text = text
        textSize = 18f
        setPadding(32, 24, 32, 24)
        setOnClickListener {
            post()
            activity.finish()
        }
    }
}
