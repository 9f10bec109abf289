package com.belraro.jianzhi_1.sk.ext

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The task page's time left: mm:ss under an hour, h:mm:ss from an hour on, hours not wrapped.
 */
class StringForTimeTest {

    @Test
    fun timeLeftReadsAsMinutesThenHours() {
        assertEquals("00:00", stringForTime(0L))
        assertEquals("01:01", stringForTime(61_000L))
        // a task's count_down of 3600 seconds, as GetTaskViewModel passes it
        assertEquals("1:00:00", stringForTime(3600 * 1000L))
        // 90,061 s is 25 h 1 min 1 s. The hours go on past 24 rather than wrapping to 1.
        assertEquals("25:01:01", stringForTime(90_061_000L))
    }
}
