/*
 * Test helpers for RunningApp that act on the app from outside: form POSTs to the server, fragment
 * and view lookup, a start with a stored token, and waiting out the tap window. publishTask builds
 * on call and the server's SMS-code and recharge helpers to put another account's task online.
 * openTaskHall and tapOnHome build on start, login, waitUntil and tap. 首页 appears only when the
 * server's senddevinfo switch is set.
 */
package com.belraro.jianzhi_1.sk

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belraro.jianzhi_1.sk.app.App
import com.belraro.jianzhi_1.sk.ui.activity.MainActivity
import com.google.gson.JsonObject
import com.tamsiree.rxkit.RxSPTool
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Asks the stand-in server directly, as another device would: what it holds now, or an account made beforehand. */
fun RunningApp.call(path: String, vararg form: Pair<String, String>): JsonObject {
    // The path is appended to what server.start() returns.
    val c = URL(server.start() + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    c.outputStream.use { out ->
        out.write(form.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray())
    }
    // HttpURLConnection throws when the input stream is read after an error status, so a refused
    // request fails the test here instead of returning JSON.
    return c.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
}

/** The page of the main screen (or any shown fragment) of type [T]. */
inline fun <reified T : Fragment> RunningApp.page(): T = find(activity.supportFragmentManager, T::class.java)!!

fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
    fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

/** Starts the app as a new process does when an earlier run stored [token]: the application first, then the launcher. */
fun RunningApp.startWith(token: String): MainActivity {
    val application = RuntimeEnvironment.getApplication() as App
    // Stored before onCreate runs again, so the app's startup reads this token as if an earlier
    // run had left it.
    RxSPTool.putString(application, "token", token)
    application.onCreate()
    return start()
}

/** The shown TextView under [view] whose text is [text]. */
fun viewWithText(view: View, text: String): TextView? = when {
    // A view that isn't shown hides its whole subtree, so nothing under it matches.
    !view.isShown -> null
    view is TextView -> view.takeIf { it.text.toString() == text }
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
    else -> null
}

/** Lets the app's clock pass its one-tap window (500 ms), so that the next tap is not taken for a repeat. */
fun RunningApp.nextTap() {
    // 600 ms moves the main looper's clock past the 500 ms window with room to spare.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
}

/**
 * Another user, with money topped up, publishes an online task of category [firstId] (browser config, reviewed by the
 * publisher) through the server's own endpoints, so that the app's user can find and receive it. Returns the publisher's token.
 */
fun RunningApp.publishTask(title: String, firstId: Int = 1, price: String = "1.00", mobile: String = "13900000009"): String {
    call("/account/loginMsg", "mobile" to mobile)
    // The code is read from the server's record for this number, so no device has to receive it.
    val token = call("/account/loginphone", "mobile" to mobile, "code" to server.smsCode(mobile)!!)
        .getAsJsonObject("data")["token"].asString
    server.recharge(mobile, "1000")
    // The task ends 86,400,000 ms (one day) from now, formatted in the default time zone.
    val end = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date(System.currentTimeMillis() + 86_400_000))
    val answer = call("/home/task/releaseTask", "token" to token, "first_id" to "$firstId", "secend_id" to "1",
        "title" to title, "abstract" to "打开链接，截图2张", "link" to "http://example.com/task", "num" to "5", "type" to "2",
        "unit_price" to price, "end_time" to end, "case_img" to """["${server.start()}/files/a.png","${server.start()}/files/b.png"]""")
    // A non-zero code fails the check with the whole answer as its message.
    check(answer["code"].asInt == 0) { answer }
    return token
}

/** The user opens the task SDK's hall from the launcher: logged in, 首页's 精选任务. Returns what the tap started. */
fun RunningApp.openTaskHall(): android.content.Intent {
    server.set("senddevinfo", "200")  // the switch that shows 首页
    start()
    login()
    tapOnHome("精选任务")
    var hall: android.content.Intent? = null
    waitUntil("no task hall") {
        // Each nextStartedActivity call takes one intent off the started list. The loop keeps
        // reading until it reaches one in the SDK's package, and hall ends up holding that intent.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { hall = it }?.component?.className.orEmpty().startsWith("com.yj.mcsdk")
    }
    // the SDK ignores a start of the hall's task id within 400 ms of the last (a task tapped in the hall), and a user's first tap comes later
    idle(400)
    return hall!!
}

/** Taps the entry that reads [text] on 首页, once 首页 shows it. */
fun RunningApp.tapOnHome(text: String) {
    // Looks for the text in the whole window, while the tap below goes only to HomeFragment's
    // view.
    waitUntil("首页 not shown") { viewWithText(activity.window.decorView, text) != null }
    // Waits out the tap window first, so this tap isn't dropped as a repeat of an earlier one.
    nextTap()
    tap(text, page<com.belraro.jianzhi_1.sk.ui.fragment.main.HomeFragment>().requireView())
}
