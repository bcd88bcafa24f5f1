package ui.elements

import rainbow.RainbowConsole

/**
 * Rectangle of cells drawn by ConsoleUI at column x, row y
 */
abstract class UIElement(val x: Int, val y: Int, val width: Int, val height: Int) {
    /**
     * text of the cell (i, j), i in [0, width), j in [0, height)
     */
    abstract fun getCell(i: Int, j: Int): String

    /**
     * color style of the cell (i, j)
     */
    abstract fun style(i: Int, j: Int): RainbowConsole.Style
}
