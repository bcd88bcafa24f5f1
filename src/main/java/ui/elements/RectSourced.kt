/*
 * Shows a DataSource as a grid. Each cell's background comes from its value, and its symbol marks
 * whether the value equals min or max.
 */
package ui.elements

import rainbow.RainbowConsole

class RectSourced(x: Int, y: Int, width: Int, height: Int, source:DataSource) : UIElement(x, y, width, height) {
    private var source:DataSource
    companion object {
        /**
         * Companion fields are shared, so changing one affects every RectSourced.
         */
        var minSymbol = "·"
        var maxSymbol = "*"
        var defaultSymbol = " "
    }

    init {
        this.source = source
    }
    fun updateSource(newSource:DataSource) {
        source = newSource
    }

    override fun style(i: Int, j: Int): RainbowConsole.Style {
        val console = RainbowConsole.rc
        val res = RainbowConsole.Style.default.copy()
        res.bgC = console.g(source.showData(i,j)).toString()

        return res
    }

    override fun getCell(i: Int, j: Int): String {
        val res = source.showData(i,j)
        return when{
            // Exact Double comparison: with the default range, 1.0 gives "*", but 0.9999 gives the
            // blank default.
            res == source.min() -> minSymbol
            res == source.max() -> maxSymbol
            else -> defaultSymbol
        }
    }
}
