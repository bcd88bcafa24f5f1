/*
 * Measures wall-clock time between start and stop in whole milliseconds, reported as a Double.
 */
package time

class MilliTimer : Timer {
    private var begin = 0L
    private var elapsed = 0L

    override fun start() {
        begin = System.currentTimeMillis()
    }

    override fun stop() {
        elapsed = System.currentTimeMillis() - begin
    }

    override fun millis(): Double {
        return elapsed.toDouble()
    }
}
