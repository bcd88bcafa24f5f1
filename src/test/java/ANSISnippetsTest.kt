/*
 * Runs the top-level main of the ANSISnippets file by reflection, with System.out redirected into
 * a buffer, and checks that the captured text holds each expected escape run for the 16-colour,
 * 256-colour and text-style charts.
 */
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class ANSISnippetsTest {
    @Test
    fun printsTheChartInColour() {
        val buffer = ByteArrayOutputStream()
        val terminal = System.out
        System.setOut(PrintStream(buffer, true))
        try {
            Class.forName("ANSISnippetsKt").getMethod("main").invoke(null)
        } finally {
            // Restored in finally so a throwing main does not leave later tests writing into the
            // buffer.
            System.setOut(terminal)
        }
        val out = buffer.toString()
        for (part in listOf(
            "\u001b[31mHello\u001b[0mWorld",
            "\u001b[30m30\t\u001b[31m31\t\u001b[32m32\t\u001b[33m33\u001b[0m\n",
            "\u001b[34;1m34;1\t\u001b[35;1m35;1\t\u001b[36;1m36;1\t\u001b[37;1m37;1\u001b[0m\n",
            "\u001b[38;5;196m 196",
            "\u001b[48;5;21m  21",
            "\u001b[1mBold\u001b[0m\n\u001b[4mUnderlined\u001b[0m\n\u001b[7mReversed\u001b[0m\n"))
            assertTrue(out.contains(part), part)
    }
}
