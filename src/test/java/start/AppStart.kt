/*
 * The README's start command: starts the API stand-in on this machine and points BASE_URL at it,
 * runs the app's launcher activity in Robolectric (the app's host here), follows each screen it
 * opens, prints what each shows and saves a PNG of each under target/screens. Run only by name (-Dtest=AppStart); not part of the test suite.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import testing.Host
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Paths
import apistub.ApiStubServer
import prefs.AppPreferences

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    private val seconds = (System.getProperty("start.seconds") ?: "15").toLong()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val api = ApiStubServer(Paths.get("stubs/data"), app.packageName)
        AppPreferences.BASE_URL.setString(api.baseUrl())
        println("API stand-in: ${api.baseUrl()}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null && screen < 6) {
            screen++
            intent = show(screen, intent)
        }
        api.stop()
    }

    /** Runs one screen for the given seconds; returns the intent of the next screen it opened. */
    private fun show(screen: Int, intent: Intent): Intent? {
        val name = intent.component!!.className.substringAfterLast('.')
        println("== Screen $screen: $name")
        val activity: Activity
        try {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // The user accepts what the screen asks for (the VPN permission).
            repeat(seconds.toInt() * 2) {
                Host.accept(activity)
                Host.run(500)
            }
        } catch (failure: Throwable) {
            println("   failed to run: $failure")
            return null
        }
        val root = activity.window.decorView
        print(root, "   ")
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
            println("   dialog:")
            print(dialog.window!!.decorView, "     ")
        }
        val file = File("target/screens/%02d-%s.png".format(screen, name))
        file.parentFile.mkdirs()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
        return shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("$indent${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), indent)
    }
}
