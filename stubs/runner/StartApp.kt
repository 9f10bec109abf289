// Stand-in for the device: the host's part of starting the app under Robolectric. It starts the stand-in server,
// points the app at it (jianzhi.server), starts App and the launcher activity as Android would, then prints the texts
// the screen shows and writes a PNG of it to app/target/screenshots/start.png. Run it with the README's start command.
package com.belraro.jianzhi_1.stub.runner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.belraro.jianzhi_1.stub.server.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = StubServer()
        System.setProperty("jianzhi.server", server.start())
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
            // Unlike a device, whose main looper runs all the time, work queued here runs only
            // inside idle(), so answers arriving after these 4000 ms never reach the screen.
            settle(4000)
            val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView
            println("== ${activityClass.simpleName}: the texts on the screen ==")
            texts(activity.window.decorView).forEach { println(it) }
            if (root != activity.window.decorView) {
                println("== the dialog over it ==")
                texts(root).forEach { println(it) }
            }
            println("== screenshot: ${png(activity.window.decorView, "start.png").absolutePath}")
        } finally {
            server.stop()
            System.clearProperty("jianzhi.server")
        }
    }

    /** Lets the app's requests reach the server and their answers reach the main thread. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun png(view: View, name: String): File {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
