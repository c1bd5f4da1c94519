/*
 * Robolectric tests of the servers screen loading its location list and of a choice there reaching
 * the home screen. An ApiStubServer built from stubs/data and the package name serves the list,
 * while answer() uses a one-response MockWebServer to test failures. Each test stores BASE_URL
 * before it sets up a screen, then uses Host to run the main looper for a time or until a
 * condition holds. The two activity controllers are shared across a test and destroyed afterwards.
 */
package app.servers.fetch

import android.graphics.drawable.BitmapDrawable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import apistub.ApiStubServer
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import testing.Host
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class ServerFetchRetryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val api = ApiStubServer(Paths.get("stubs/data"), app.packageName)
    /**
     * Controllers are only built here; each test sets up the ones it needs.
     */
    private val home = Robolectric.buildActivity(MainActivity::class.java)
    private val servers = Robolectric.buildActivity(ServerActivity::class.java)

    @After
    fun stop() {
        // Only controllers that reached CREATED are destroyed, because some tests never set up
        // home.
        for (controller in listOf(servers, home)) {
            if (controller.get().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) controller.destroy()
        }
        api.stop()
    }

    /** Opens home, then the servers screen on the API stand-in, and waits for the list. */
    private fun serverList(): ViewPager {
        AppPreferences.BASE_URL.setString(api.baseUrl())
        home.setup()
        val pager = servers.setup().get().binding!!.viewPager
        // The pager gets an adapter once the list has arrived, so this waits for the fetch, and
        // the assert fails if it never comes.
        assertTrue(Host.runUntil { pager.adapter != null })
        return pager
    }

    private fun page(pager: ViewPager, index: Int): LinearLayout {
        pager.currentItem = index
        // The pager's children are not in page order, so the page is the single child whose first
        // TextView shows the adapter's title for index; .single fails if none or several match.
        Host.run(100)
        return (0 until pager.childCount).map { pager.getChildAt(it) as LinearLayout }
            .single { (it.getChildAt(0) as TextView).text == pager.adapter!!.getPageTitle(index) }
    }

    private fun grantVpnAndConnect(): MainActivity {
        val activity = home.get()
        // Host.accept is retried until it returns true; then the status must read "Connected" and
        // Host.service must find a V2RayVpnService.
        assertTrue(Host.runUntil { Host.accept(activity) })
        assertTrue(Host.runUntil { activity.mainLayoutBinding!!.tvStatus.text == "Connected" })
        assertNotNull(Host.service(V2RayVpnService::class.java))
        return activity
    }

    @Test
    fun listsTheLocationsAndChoosingOneConnectsToIt() {
        val pager = serverList()
        assertEquals(listOf("Germany", "Netherlands"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        // Page 1 is "Netherlands"; clicking its first child chooses the location and must finish
        // the servers screen.
        page(pager, 1).getChildAt(0).performClick()
        assertTrue(servers.get().isFinishing)

        val activity = grantVpnAndConnect()
        val binding = activity.mainLayoutBinding!!
        assertEquals("Netherlands", binding.tvLocationName.text)
        // The flag counts as loaded once the image view holds a BitmapDrawable.
        assertTrue(Host.runUntil { binding.ivCountryFlag.drawable is BitmapDrawable })
        assertEquals("Netherlands", AppPreferences.LOCATION_NAME.getString())
    }

    @Test
    fun choosingAServerConnectsToThatServer() {
        // On page 0 ("Germany"), child 2 picks "Frankfurt 2", which is stored as server index 1.
        page(serverList(), 0).getChildAt(2).performClick()
        val binding = grantVpnAndConnect().mainLayoutBinding!!
        assertEquals("Frankfurt 2", binding.tvServerName.text)
        assertEquals(1, AppPreferences.SELECTED_LOCATION_SERVER_INDEX.getInt())
    }

    @Test
    fun serverOutOfReachShowsTheToast() {
        AppPreferences.BASE_URL.setString(api.baseUrl())
        // The API is stopped before the screen starts, so its request finds no server and after
        // one second the latest toast is bad_connection_message.
        api.stop()
        servers.setup()
        Host.run(1000)
        assertEquals(app.getString(R.string.bad_connection_message), ShadowToast.getTextOfLatestToast())
    }

    private fun answer(response: MockResponse, millis: Long = 1000): ServerActivity {
        val mock = MockWebServer()
        mock.enqueue(response)
        AppPreferences.BASE_URL.setString(mock.url("/").toString())
        val activity = servers.setup().get()
        // Waits for the single request to arrive, then runs millis more before shutdown; the
        // wait's result is not asserted.
        Host.runUntil { mock.requestCount == 1 }
        Host.run(millis)
        mock.shutdown()
        return activity
    }

    @Test
    fun aNonStringAnswerRunsTheErrorHandler() {
        // A body of "{}" makes the screen finish.
        assertTrue(answer(MockResponse().setBody("{}")).isFinishing)
    }

    @Test
    fun anEmptyAnswerRunsTheFallback() {
        // A 204 without a body leaves the screen open, hides the progress bar and shows no toast.
        val activity = answer(MockResponse().setResponseCode(204))
        assertFalse(activity.isFinishing)
        assertEquals(android.view.View.GONE, activity.binding!!.progressBar.visibility)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    /** A failure that is no parse error ends the loading with the connection message. */
    private fun assertLoadingEndsWithTheMessage(activity: ServerActivity) {
        assertFalse(activity.isFinishing)
        assertEquals(android.view.View.GONE, activity.binding!!.progressBar.visibility)
        assertEquals(app.getString(R.string.bad_connection_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anHttpErrorEndsTheLoading() {
        assertLoadingEndsWithTheMessage(answer(MockResponse().setResponseCode(500)))
    }

    @Test
    fun noAnswerWithinTenSecondsEndsTheLoading() {
        // NO_RESPONSE leaves the request unanswered; running 10,500 ms passes the ten-second limit
        // by half a second.
        assertLoadingEndsWithTheMessage(answer(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE), 10_500))
    }
}
