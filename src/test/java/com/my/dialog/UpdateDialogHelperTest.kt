/*
 * Exercises the update prompt from fetch to button clicks. A stub API or a MockWebServer supplies
 * the update info, and UpdateDialogHelper shows a dialog only for a newer version. The dialog's
 * download button must dismiss it and open the link, and its no button must dismiss it. A third
 * test drives the home screen's own update dialog from stored preferences, once forced and once
 * optional. Each network test sets BASE_URL to its local server before the activity or fetch
 * starts.
 */
package com.my.dialog

import android.app.AlertDialog
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog as CompatAlertDialog
import apistub.ApiStubServer
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences
import testing.Host
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class UpdateDialogHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aNewerVersionShowsItsDialogWhoseButtonsWork() {
        val api = ApiStubServer(Paths.get("stubs/data"), app.packageName)
        // Set before the activity is built, so the home screen's fetch goes to the stub server.
        AppPreferences.BASE_URL.setString(api.baseUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dialog appears only after the asynchronous fetch, so the test waits for it and fails
        // if it never shows.
        assertTrue(Host.runUntil { ShadowAlertDialog.getLatestAlertDialog() != null })
        // Stopping the server here is enough, because the remaining checks read only the shown
        // dialog and the started intent.
        api.stop()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Version 3.3", dialog.findViewById<TextView>(R.id.tvUpdateTitle).text)
        assertEquals("Faster connections and fixes.", dialog.findViewById<TextView>(R.id.tvUpdateDescription).text)
        dialog.findViewById<TextView>(R.id.btnUpdateDownload).performClick()
        assertFalse(dialog.isShowing)
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The expected link carries the stub's own port, so the download URL must come from the
        // fetched data.
        assertEquals("http://localhost:${api.port()}/download/app.apk", open.dataString)

        // This direct call with hand-built UpdateInfo shows a second dialog without any network,
        // which isolates the no button.
        UpdateDialogHelper.showUpdateDialog(activity, UpdateInfo("t", "d", "l", "Not now", "9"))
        val second = ShadowAlertDialog.getLatestAlertDialog()
        second.findViewById<TextView>(R.id.btnUpdateNo).performClick()
        assertFalse(second.isShowing)
    }

    @Test
    fun theSameVersionShowsNothing() {
        val mock = MockWebServer()
        // The body reports version 3.2, the same as the app's, so the helper must not show a
        // dialog.
        mock.enqueue(MockResponse().setBody("""{"title": "t", "description": "d", "download": "l", "buttonno": "n", "version": "3.2"}"""))
        AppPreferences.BASE_URL.setString(mock.url("/").toString())
        UpdateDialogHelper.fetchUpdateInfoAndShowDialog(app)
        // Waiting for exactly one request proves the fetch ran, and the extra 500 ms gives a
        // dialog time to appear before its absence is asserted.
        Host.runUntil { mock.requestCount == 1 }
        Host.run(500)
        mock.shutdown()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // The assertion requires 3.10 to count as newer than 3.2; a plain string comparison would
        // say otherwise, since '1' sorts before '2'.
        assertTrue(FetchUpdateTask.isNewer("3.10", "3.2"))
    }

    @Test
    fun homesForcedUpdateOpensTheLinkAndTheOptionalOneGoesOnLater() {
        // These stored values alone drive home's update dialog: version 3.3, a market link and the
        // force flag.
        AppPreferences.APP_VERSION.setFloat(3.3f)
        AppPreferences.UPDATE_LINK.setString("market://details?id=com.oblavel.bitbak2024")
        AppPreferences.FORCE_UPDATE.setBoolean(true)
        val forced = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.btnUpdate).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("market://details?id=com.oblavel.bitbak2024", shadowOf(forced).nextStartedActivity.dataString)
        // After the forced dialog opens the link, home has not gone on to fetch servers, unlike
        // the optional case below.
        assertFalse(forced.isServerFetched)

        AppPreferences.FORCE_UPDATE.setBoolean(false)
        val optional = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The optional prompt is an appcompat dialog, and its negative button lets home continue,
        // so isServerFetched turns true.
        val later = ShadowDialog.getLatestDialog() as CompatAlertDialog
        later.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(optional.isServerFetched)
        assertFalse(later.isShowing)
    }
}
