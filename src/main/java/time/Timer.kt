/*
 * A start/stop stopwatch; seconds is derived by dividing millis by 1000.
 */
package time

interface Timer {
    fun start()

    fun stop()

    fun millis(): Double

    fun seconds(): Double = millis()/1e+3
}
