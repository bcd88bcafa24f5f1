/*
 * Supplies a random value in [0,1) for any coordinate, ignoring x and y.
 */
import java.util.Random

import ui.elements.DataSource

class RndSource : DataSource {
    private val rnd = Random()
    override fun showData(x: Int, y: Int): Double {
        return rnd.nextDouble()
    }
}
