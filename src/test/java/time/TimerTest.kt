/*
 * Times a 50 ms sleep with each timer kind. It allows 5 ms of slack and expects seconds to equal
 * millis integer-divided by 1000.
 */
package time

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TimerTest {
    @Test
    fun measuresBetweenStartAndStop() {
        for (timer in listOf(MilliTimer(), NanoTimer())) {
            timer.start()
            Thread.sleep(50)
            timer.stop()
            assertTrue(timer.millis() >= 45, "${timer.javaClass.simpleName}: ${timer.millis()}")
            assertEquals(timer.millis() / 1000, timer.seconds())
        }
    }
}
