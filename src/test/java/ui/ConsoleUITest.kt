/*
 * Drives the UI singleton with System.out sent to a buffer before RainbowConsole loads. frame
 * captures one draw. text strips every escape sequence. cell builds the coloured form of one
 * character. The first test draws, updates both elements, and then draws again.
 */
package ui

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import rainbow.RainbowConsole
import ui.ConsoleUI.UI
import ui.elements.DataSource
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class ConsoleUITest {
    companion object {
        // put in place before RainbowConsole loads, so that rc wraps it (a JVM of its own, see pom.xml)
        val buffer = ByteArrayOutputStream()

        init {
            System.setOut(PrintStream(buffer, true))
        }

        fun frame(): String {
            buffer.reset()
            UI.draw()
            return buffer.toString()
        }

        fun text(frame: String) = frame.replace(Regex("\u001b\\[[0-9;]*[A-Za-z]"), "")

        fun cell(tx: Int, bg: Int, c: String) = "\u001b[38;5;${tx}m\u001b[48;5;${bg}m$c\u001b[0m"
    }

    @Test
    fun drawsEveryElementClippedWhereItStands() {
        // Per the expected text, the tab and the embedded colour escape are dropped, each line is
        // cut to 4 cells, and the third line lies below the 2-row height.
        val rect = UI.rect(2, 3, 4, 2, "ab\tc\u001b[31mdefg\nxyz\nqqq")
        rect.setStyle(RainbowConsole.Style("9", "8", arrayOf("")))
        val sourced = UI.sourcedRect(30, 1, 3, 1, object : DataSource {
            override fun showData(x: Int, y: Int) = x * 0.5
        })
        var out = frame()
        assertTrue(out.contains("\u001b[2J"))
        // Cursor moves use row;column order, so rect goes to row 3 column 2 and sourced goes to
        // row 1 column 30.
        assertTrue(out.contains("\u001b[3;2H") && out.contains("\u001b[1;30H"))
        // The sourced row shows values 0.0, 0.5 and 1.0, from x * 0.5 for x = 0, 1 and 2.
        assertEquals("abcdxyz· *", text(out))
        assertTrue(out.contains(cell(9, 8, "a")))
        val g = RainbowConsole.rc
        // Each symbol is drawn in foreground 40 on the gradient colour of its own value.
        for ((value, symbol) in listOf(0.0 to "·", 0.5 to " ", 1.0 to "*"))
            assertTrue(out.contains(cell(40, g.g(value), symbol)), symbol)

        rect.update("zz")
        sourced.updateSource(object : DataSource {
            override fun showData(x: Int, y: Int) = 1.0
        })
        out = frame()
        assertEquals("zz***", text(out))
        assertTrue(out.contains(cell(9, 8, "z")))
    }

    @Test
    fun pacesFramesToTheFrameRate() {
        UI.setFrameRate(5.0)
        UI.draw()
        UI.setFrameRate(-1.0)
        val begin = System.currentTimeMillis()
        UI.draw()
        // At 5 frames per second a frame lasts 200 ms. The draw after setFrameRate(-1.0) still
        // waits about that long, with 10 ms of slack allowed.
        assertTrue(System.currentTimeMillis() - begin >= 190)
    }
}
