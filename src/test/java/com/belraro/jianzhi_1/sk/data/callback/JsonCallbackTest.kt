/*
 * Drives JsonCallback and JsonCallbackTask directly, with okhttp replies built in memory, so no
 * network is involved. convertResponse either returns the parsed envelope or throws. The thrown
 * failure is then handed to onError inside an OkGo Response. Toasts are read after running the
 * main looper. In the second test, login requests are caught by a subscriber registered on the
 * default EventBus.
 */
package com.belraro.jianzhi_1.sk.data.callback

import android.app.Application
import android.os.Looper
import com.belraro.jianzhi_1.sk.data.bean.BaseResponse
import com.belraro.jianzhi_1.sk.data.bean.BaseResponseTask
import com.lzy.okgo.model.Response
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.IOException

/**
 * Every request's reply goes through these callbacks: only the envelope's success code reaches
 * success, any other code becomes a toast with the server's message, and the task envelope's login
 * failure also asks for the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsonCallbackTest {

    /**
     * Collects every String event posted on the default EventBus while it is registered; the
     * finally block that unregisters it keeps later tests from feeding it.
     */
    class LoginRequests {
        val asked = mutableListOf<String>()

        @Subscribe
        fun onEvent(event: String) {
            asked += event
        }
    }

    /**
     * A complete 200 reply with a JSON body; the builder requires a request URL, but nothing
     * contacts it.
     */
    private fun reply(json: String) = okhttp3.Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/").build())
        .protocol(Protocol.HTTP_1_1).code(200).message("OK")
        .body(ResponseBody.create(MediaType.get("application/json"), json))
        .build()

    /**
     * Returns the exception thrown by block; the !! fails the test when block returns normally, so
     * a reply that should be refused but is accepted shows up here.
     */
    private fun <T> failureOf(block: () -> T): Throwable = runCatching(block).exceptionOrNull()!!

    /**
     * Toasts reach ShadowToast only after the main looper runs, so it is idled before the latest
     * text is read.
     */
    private fun latestToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun codeZeroPassesTheBodyAndOtherCodesToastTheServerMessage() {
        val callback = object : JsonCallback<BaseResponse<String>>() {
            override fun success(response: BaseResponse<String>?) {}
        }
        assertEquals("42", callback.convertResponse(reply("""{"code":0,"message":"","data":"42"}"""))?.data)

        // Code 1 is refused at conversion, and the exception carries the server's message on to
        // onError, which toasts it.
        val refused = failureOf { callback.convertResponse(reply("""{"code":1,"message":"余额不足","data":null}""")) }
        callback.onError(Response.error(null, null, refused))
        assertEquals("余额不足", latestToast())

        // An IO failure carries no server message, so onError falls back to the generic busy text.
        callback.onError(Response.error(null, null, IOException("reset")))
        assertEquals("服务器繁忙，请稍后再试", latestToast())
    }

    @Test
    fun taskEnvelopeSucceedsOn200AndItsLoginFailureAsksForLoginAndToasts() {
        val callback = object : JsonCallbackTask<BaseResponseTask<String>>() {
            override fun success(response: BaseResponseTask<String>?) {}
        }
        // The task envelope succeeds on code 200 and names its text msg, unlike BaseResponse with
        // 0 and message.
        assertEquals("ok", callback.convertResponse(reply("""{"code":200,"msg":"","data":"ok"}"""))?.data)

        val events = LoginRequests()
        EventBus.getDefault().register(events)
        try {
            // Code 100 is this envelope's login failure: its text is both posted on the EventBus
            // and toasted.
            val refused = failureOf { callback.convertResponse(reply("""{"code":100,"msg":"请登录","data":null}""")) }
            callback.onError(Response.error(null, null, refused))
            assertEquals(listOf("请登录"), events.asked)
            assertEquals("请登录", latestToast())
        } finally {
            EventBus.getDefault().unregister(events)
        }
    }
}
