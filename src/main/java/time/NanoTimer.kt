/*
 * Measures the interval between start and stop with the nanosecond clock and reports it as
 * fractional milliseconds.
 */
package time

class NanoTimer : Timer {
    private var begin = 0L
    private var elapsed = 0L

    override fun start() {
        begin = System.nanoTime()
    }

    override fun stop() {
        elapsed = System.nanoTime()-begin
    }

    override fun millis(): Double {
        return elapsed/1e6
    }

}
