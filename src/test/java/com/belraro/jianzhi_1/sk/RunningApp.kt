package com.belraro.jianzhi_1.sk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.belraro.jianzhi_1.sk.ui.activity.MainActivity
import com.belraro.jianzhi_1.sk.ui.fragment.account.LoginFragment
import com.belraro.jianzhi_1.stub.server.StubServer
import com.lanjie.library.navigation.NavHostFragment
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lzy.okgo.OkGo
import com.tamsiree.rxkit.RxSPTool
import com.yj.mcsdk.manager.ActivityTracker
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * For tests of the app's jobs: the stand-in server with the setting pointing at it, the app started from its
 * launcher as a user who has accepted the agreement, its navigation, and waits that run the main looper.
 */
class RunningApp : ExternalResource() {
    /**
     * JUnit makes a new rule for each test, so each test has its own server.
     */
    val server = StubServer()
    lateinit var activity: MainActivity
    private var controller: ActivityController<MainActivity>? = null

    override fun before() {
        // The property must be set before start(), since the app reads its server address when it
        // starts.
        System.setProperty("jianzhi.server", server.start())
        // a new process has no last tap: the app's one-tap window (kept in a static) starts empty, not at an earlier test's tap
        Class.forName("com.lanjie.library.ext.util.ClickExtKt").getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, null)
        // The SDK's tracker keeps the first application it is given, for the process; each test has its own.
        ActivityTracker::class.java.getDeclaredField("application").apply { isAccessible = true }.set(null, null)
        // Init comes after the field is cleared, so the tracker takes this test's application and
        // not a kept one.
        ActivityTracker.init(RuntimeEnvironment.getApplication())
        // Nor anything else a process keeps in statics: the view models' factory of an earlier test's application,
        // and the parameters (an earlier user's token) that OkGo sends with every request.
        forget("androidx.lifecycle.ViewModelProvider\$AndroidViewModelFactory", "sInstance", null)
        // Cleared so that an earlier test's token is not sent along with this test's requests.
        OkGo.getInstance().commonParams.urlParamsMap.clear()
    }

    /** The activity ends with the test, as with its process, so that nothing of it answers in the next one. */
    override fun after() {
        // Null when the test never called start(); activities built elsewhere are the test's own
        // to destroy.
        controller?.pause()?.stop()?.destroy()
        // Nor does the next one inherit what the process kept: the last tap that the app's and the picture picker's
        // click guards remember (their clock starts over) and the SDK's application (the next test has a new one).
        forget("com.lanjie.library.ext.util.ClickExtKt", "lastClickTime", null)
        // 0L, not null: the field is a primitive long, and setting null into it throws.
        forget("com.luck.picture.lib.tools.DoubleUtils", "lastClickTime", 0L)
        forget("com.yj.mcsdk.manager.ActivityTracker", "application", null)
        server.stop()
        System.clearProperty("jianzhi.server")
    }

    /**
     * Static fields only: the receiver passed to set is null.
     */
    private fun forget(type: String, field: String, value: Any?) =
        Class.forName(type).getDeclaredField(field).apply { isAccessible = true }.set(null, value)

    /** Starts MainActivity from the launcher; the agreement was accepted, and 首页's first-run popup seen, on an earlier run. */
    fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        RxSPTool.putBoolean(app, "agree", true)
        RxSPTool.putBoolean(app, "frist_my", true)  // and saw the first-run popup of 首页
        com.yj.mcsdk.manager.ActivityTracker.init(app)  // as the SDK does when its process starts
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // setup() takes the activity through create, start and resume. The 500 ms idle lets the
        // first requests answer.
        controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        activity = controller!!.get()
        idle(500)
        return activity
    }

    /**
     * Looked up on each use because start() can replace the activity.
     */
    private val host: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(com.belraro.jianzhi_1.R.id.host_fragment) as NavHostFragment

    val nav: NavController get() = host.mNavController

    /** The screen the navigation shows now. */
    fun current(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    /** Navigates as the app's screens do, and returns the screen shown. */
    fun open(action: Int, args: Bundle? = null): Fragment {
        nav.navigate(action, args)
        idle(300)
        return current()
    }

    /**
     * Touches [view] at its centre through its window, as a finger does, and lets the click run. Fails when the view
     * is not shown, has no size, lies off the screen, or another view takes the touch.
     */
    fun tap(view: View) {
        // a user's taps come further apart than the app's one-tap window (500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // a shown dialog takes the touches meant for the windows under it: a user waits for a passing one (loading) to go
        fun top() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        // Goes on when no dialog shows, or when the topmost dialog is the view's own window.
        waitUntil("a dialog covers $view") { top().let { it == null || it.window!!.decorView == view.rootView } }
        check(view.isShown) { "not shown: $view" }
        check(view.width > 0 && view.height > 0) { "no size: $view" }
        val root = view.rootView
        // These are window coordinates. For example, a 100×40 view at (10, 20) is touched at (60,
        // 40), which must lie inside the root's size.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        check(x >= 0 && y >= 0 && x < root.width && y < root.height) { "centre ($x, $y) off the screen: $view" }
        // the view's own touch listener, wrapped for the tap to learn whether the touch reaches the view itself
        val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(view)
        val listener = info.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }
        val own = listener.get(info) as View.OnTouchListener?
        var reached = 0
        // The wrapper counts each event, then defers to the view's own listener. Returning false
        // lets the view's onTouchEvent handle the click.
        listener.set(info, View.OnTouchListener { v, e -> reached++; own?.onTouch(v, e) ?: false })
        try {
            // Both events share one down time, so the UP ends the same gesture and counts as a
            // click.
            val down = SystemClock.uptimeMillis()
            for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
                root.dispatchTouchEvent(event)
                event.recycle()
            }
        } finally {
            // Restored in finally, so the view keeps its own listener even if dispatch throws.
            listener.set(info, own)
        }
        // Exactly 2 means both DOWN and UP reached this view; a view that intercepts or covers it
        // gives fewer.
        check(reached == 2) { "another view takes the touch at ($x, $y) meant for $view" }
        idle(300)
    }

    /** Presses the back key: the shown dialog on top takes it, else the screen. */
    fun back() {
        // A shown dialog takes the key first, as it holds the focus.
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.onBackPressed() ?: activity.onBackPressedDispatcher.onBackPressed()
        idle(300)
    }

    /** Taps the view on the screen that reads [text], or the row it labels (its nearest clickable parent), under [under]. */
    fun tap(text: String, under: View = activity.window.decorView) {
        fun onScreen(v: View): Boolean {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            // The centre is tested in whole pixels against the root's size, so text scrolled out
            // of the window does not match.
            return at[0] + v.width / 2 in 0 until v.rootView.width && at[1] + v.height / 2 in 0 until v.rootView.height
        }
        fun find(v: View): TextView? = when {
            !v.isShown -> null
            v is TextView -> v.takeIf { it.text.toString() == text && onScreen(it) }
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view: View = find(under) ?: error("no view on the screen reads $text")
        // Climbs to the nearest clickable ancestor. If none is clickable, the climb ends at the
        // root view, whose parent is not a View.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        tap(view)
    }

    /** Draws [view] (the window by default) to app/target/screenshots/[name].png; needs @GraphicsMode(NATIVE). */
    fun png(name: String, view: View = activity.window.decorView) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative, so it resolves against the test run's working directory.
        File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }.outputStream()
            .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Runs the main looper, its clock going with the wall's, until [done] holds; fails after ten seconds. */
    fun waitUntil(what: String = "no answer in time", done: () -> Boolean) {
        // The limit is wall-clock time because the looper's clock is moved along with it. The
        // sleep gives network threads time to answer.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { what }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    /** Runs the main looper for [ms] milliseconds, so that answers in flight arrive. */
    fun idle(ms: Long) {
        // The do-while idles at least once, even for 0 ms.
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /** The texts of the shown TextViews under [view] (the whole window by default). */
    fun texts(view: View = activity.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Logs in with a phone number and the server's SMS code through the login screen (the one shown, else opened), as a user does. */
    fun login(mobile: String = "13800000000"): String {
        // A LoginFragment already shown is reused; otherwise the login action opens one.
        val login = (current() as? LoginFragment ?: open(com.belraro.jianzhi_1.R.id.action_to_login)).requireView()
        type("请输入手机号", mobile, login)
        // The box is ticked before the code is requested, as the screen expects.
        tap(login.findViewById<View>(com.belraro.jianzhi_1.R.id.checked))
        tap("发送验证码", login)
        waitUntil("no SMS code") { server.smsCode(mobile) != null }
        type("请输入验证码", server.smsCode(mobile)!!, login)
        tap("登录", login)
        // A token in the preferences is the sign that the login finished.
        waitUntil("no login") { RxSPTool.getString(activity, "token").isNotEmpty() }
        idle(300)
        return RxSPTool.getString(activity, "token")
    }

    /** Types [text] into the shown field whose hint is [hint], under [under]. */
    fun type(hint: String, text: String, under: View = activity.window.decorView) {
        fun field(view: View): EditText? = when {
            !view.isShown -> null
            view is EditText -> view.takeIf { it.hint?.toString() == hint }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { field(view.getChildAt(it)) }
            else -> null
        }
        (field(under) ?: error("no shown field asks for $hint")).setText(text)
        idle(100)
    }

    /** A request of another phone to the server's own routes (form fields); returns the answer's data. */
    fun post(path: String, vararg params: Pair<String, String>): JsonElement {
        val c = URL(server.start() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.write(params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray())
        // Returns the "data" member, or null when the answer has none.
        return Gson().fromJson(c.inputStream.reader().readText(), JsonObject::class.java)["data"]
    }

    /** Another user logs in on another phone with the server's SMS code; returns that user's token. */
    fun phone(mobile: String): String {
        post("/account/loginMsg", "mobile" to mobile)
        return post("/account/loginphone", "mobile" to mobile, "code" to server.smsCode(mobile)!!).asJsonObject["token"].asString
    }
}
