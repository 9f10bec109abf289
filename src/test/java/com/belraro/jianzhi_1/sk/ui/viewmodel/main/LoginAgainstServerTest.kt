/*
 * Runs MainViewModel against a StubServer on a local port. setUp points the jianzhi.server
 * property at it and initialises OkGo. Each test sets the token that OkGo sends as a common
 * parameter before calling the view model. waitFor lets the requests' callbacks, posted to the
 * main looper, run until a result arrives. One test follows a WeChat auth code to the stored token
 * and the profile; the other checks that an empty or unknown token gives a login request on the
 * EventBus, with no toast and no user.
 */
package com.belraro.jianzhi_1.sk.ui.viewmodel.main

import android.app.Application
import android.os.Looper
import com.belraro.jianzhi_1.sk.data.bean.LoginData
import com.belraro.jianzhi_1.stub.server.StubServer
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.tamsiree.rxkit.RxSPTool
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Login against the stand-in server: the token a login gets is stored and carried by later
 * requests, and a request with a missing or unknown token asks the app for its login screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginAgainstServerTest {
    private val server = StubServer()
    private lateinit var app: Application

    /** Receives what JsonCallback posts on EventBus. */
    class LoginRequests {
        val asked = mutableListOf<String>()

        @Subscribe
        fun onEvent(event: String) {
            asked += event
        }
    }

    @Before
    fun setUp() {
        // The property must be set before any request builds its URL; tearDown clears it, so the
        // address does not reach later tests.
        System.setProperty("jianzhi.server", server.start())
        app = RuntimeEnvironment.getApplication()
        OkGo.getInstance().init(app)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("jianzhi.server")
    }

    /**
     * Uses real sleeps because the requests finish on other threads, and idle() only runs what is
     * already queued on the main looper; it gives up after ten seconds.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no answer in time" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun useToken(token: String) {
        // The token goes into OkGo's shared common params, so each call sets the token that all
        // following requests carry.
        OkGo.getInstance().addCommonParams(HttpParams().apply { put("token", token) })
    }

    @Test
    fun weChatLoginStoresTheTokenThatTheProfileRequestCarries() {
        useToken("")
        var login: LoginData? = null
        val main = MainViewModel(app)
        main.severLogin("wx-auth-code") { login = it }
        waitFor { login != null }
        // The token in the login reply is the one severLogin stores under "token" in the shared
        // preferences.
        assertEquals(login!!.token, RxSPTool.getString(app, "token"))

        main.initUser()
        waitFor { main.userInfo.value != null }
        // A nonzero uid means the server recognised the user from the token the profile request
        // carried.
        assertNotEquals(0, main.userInfo.value!!.user_info.uid)
    }

    @Test
    fun aMissingOrUnknownTokenAsksForTheLoginScreenInsteadOfAToast() {
        val events = LoginRequests()
        EventBus.getDefault().register(events)
        try {
            val main = MainViewModel(app)
            useToken("")
            main.initUser()
            // Each refused initUser posts exactly one event, so waiting for the count to reach 1
            // before the next call keeps the two replies apart.
            waitFor { events.asked.size == 1 }
            useToken("a-token-from-before-a-restart")
            main.initUser()
            waitFor { events.asked.size == 2 }

            assertEquals(listOf("请登录", "请登录"), events.asked)
            assertNull(main.userInfo.value)
            // Neither refusal toasts or fills userInfo; the login requests only go to the
            // EventBus.
            assertNull(ShadowToast.getLatestToast())
        } finally {
            EventBus.getDefault().unregister(events)
        }
    }
}
