/*
 * Runs countDown on a bare TextView while the main looper is paused. The first idle runs the start
 * of the count, so the button is disabled and reads the full 3000 ms as "3s". Moving the looper's
 * clock four seconds, past the 3000 ms total, runs the remaining ticks and the finish, which
 * re-enables the button and restores the third argument as its text.
 */
package com.belraro.jianzhi_1.sk.ext

import android.app.Application
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The SMS code button counts down disabled, then takes its text back and can be tapped again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountDownTest {

    @Test
    fun smsButtonCountsDownThenRestoresItsText() {
        val button = TextView(RuntimeEnvironment.getApplication())
        button.text = "发送验证码"
        button.countDown(3000L, 1000L, "发送验证码")
        // Before this idle nothing of the count has run yet.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(button.isEnabled)
        assertEquals("3s", button.text.toString())

        // Four seconds covers three one-second ticks plus the finish, with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(button.isEnabled)
        assertEquals("发送验证码", button.text.toString())
    }
}
