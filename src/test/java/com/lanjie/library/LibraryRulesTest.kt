/*
 * Checks two library behaviours without any activity. UnPeekLiveData is observed through owners
 * that are already resumed, so values set are delivered at once. onclickNoRepeat is timed against
 * the clock that ShadowSystemClock advances by hand.
 */
package com.lanjie.library

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.lanjie.library.callback.livedata.UnPeekLiveData
import com.lanjie.library.ext.util.onclickNoRepeat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryRulesTest {

    /**
     * Starting in RESUMED makes observe() deliver values at once, with no lifecycle events to
     * drive.
     */
    private class ResumedOwner : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun unPeekLiveDataGivesANewObserverOnlyLaterValues() {
        val event = UnPeekLiveData<String>()
        val early = mutableListOf<String>()
        event.observe(ResumedOwner(), Observer { early.add(it) })
        event.value = "login"

        val late = mutableListOf<String>()
        event.observe(ResumedOwner(), Observer { late.add(it) })
        // Unlike plain LiveData, the value set before this observer registered is not replayed to
        // it.
        assertEquals(listOf<String>(), late)

        event.value = "logout"
        assertEquals(listOf("login", "logout"), early)
        assertEquals(listOf("logout"), late)
    }

    @Test
    fun onclickNoRepeatDropsASecondTapInsideTheInterval() {
        var taps = 0
        onclickNoRepeat { taps++ }
        // 499 ms after the first tap is still inside the interval, so the second tap is dropped;
        // one more millisecond, 500 in all, lets the third through.
        ShadowSystemClock.advanceBy(Duration.ofMillis(499))
        onclickNoRepeat { taps++ }
        assertEquals(1, taps)

        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        onclickNoRepeat { taps++ }
        assertEquals(2, taps)
    }
}
