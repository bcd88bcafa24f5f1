/*
 * Checks RainbowConsole only through what reaches the buffer behind System.out. Each test resets
 * and enables rc, which makes rc System.out. printed captures one block's output. style rebuilds
 * the prefix rc writes before text.
 */
package rainbow

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class RainbowConsoleTest {
    companion object {
        // put in place before RainbowConsole loads, so that rc wraps it (a JVM of its own, see pom.xml)
        val buffer = ByteArrayOutputStream()
        val terminal = PrintStream(buffer, true)

        init {
            System.setOut(terminal)
        }

        const val RESET = "\u001b[0m"

        /**
         * For example, style(196, 21, "4", "1") gives ESC[38;5;196m ESC[48;5;21m ESC[4m ESC[1m:
         * foreground, then background, then each style code in order.
         */
        fun style(tx: Int, bg: Int, vararg s: String) =
            "\u001b[38;5;${tx}m\u001b[48;5;${bg}m" + s.joinToString("") { "\u001b[${it}m" }

        fun printed(block: () -> Unit): String {
            buffer.reset()
            block()
            return buffer.toString()
        }
    }

    private val c = RainbowConsole.rc

    @BeforeEach
    fun enable() {
        // Reset first so every test starts from the default style, foreground 40 on background 16,
        // whatever the previous test left.
        c.r()
        RainbowConsole.enable()
    }

    @Test
    fun printsEveryObjectInTheCurrentStyle() {
        // The expected output keeps 196 and 21 and only the U and B codes, so 256, -1 and "3"
        // leave no mark.
        c.txC(196).bgC(21).txC(256).bgC(-1).txS(RC.Style.U, "3", RC.Style.B)
        assertEquals(style(196, 21, "4", "1") + "[4, 2]" + RESET + "\n", printed { println(listOf(4, 2)) })
        c.all(1, 2, RC.Style.R)
        assertEquals(style(1, 2, "7") + "x" + RESET, printed { print("x") })
        c.style(RainbowConsole.Style("3", "4", arrayOf(RC.Style.B)))
        assertEquals(style(3, 4, "1") + "y" + RESET, printed { print("y") })
        c.r()
        assertEquals(style(40, 16) + "z" + RESET, printed { print("z") })
    }

    @Test
    fun markersSwitchTheStyleWhereTheyStand() {
        assertEquals(
            style(40, 16) + "a" + style(196, 21, "1", "4") + "b" + style(40, 16) + "c" + RESET,
            printed { print("a!#t196;b21;sBU!#b!#r!#c") })
    }

    @Test
    fun gradientIsSaturatedOutsideZeroToOne() {
        // Below 0 gives 21 and above 1 gives 196. 0.5 picks index 69 of the HOT gradient.
        assertEquals(21, c.g(-1.0))
        assertEquals(RC.Gradients.HOT[69], c.g(0.5))
        assertEquals(196, c.g(2.0))
    }

    @Test
    fun enableAndDisableSwapSystemOut() {
        assertSame(c, System.out)
        RainbowConsole.disable()
        assertSame(terminal, System.out)
    }

    @Test
    fun rainbowTestProgramPrintsNoStrayCodes() {
        val out = printed { main() }
        assertEquals(
            "\n\nmiao\n\n\nhiss\n" + " ".repeat(140) + "\nclean ciao\n\n\n",
            out.replace(Regex("\u001b\\[[0-9;]*m"), ""))
        assertTrue(out.contains(style(196, 232, "4", "1") + "hiss" + RESET))
        // Each bar cell is a space on a gradient background, running from 21 at the first cell to
        // 196 at the last.
        val bar = Regex("\u001b\\[38;5;40m\u001b\\[48;5;(\\d+)m ").findAll(out).map { it.groupValues[1].toInt() }.toList()
        assertEquals(140, bar.size)
        assertEquals(listOf(21, 196), listOf(bar.first(), bar.last()))
    }
}
