/*
 * Supplies a value for each cell, with a default range of 0.0 to 1.0.
 */
package ui.elements

interface DataSource {
    fun showData(x:Int, y:Int): Double
    fun min():Double = 0.0
    fun max():Double = 1.0
}
