/*
 * Switches output to RainbowConsole and places a fixed-text rectangle and a randomly sourced
 * rectangle. It then repeatedly calls draw and prints a description.
 */
import rainbow.RainbowConsole
import ui.ConsoleUI.UI

fun main() {
    Playground.main()
}

class Playground{
    companion object {
        /**
         * this is a playground to make sure that
         * the UI is working.
         */
        fun main() {

        RainbowConsole.enable()
            UI.rect(0, 0, 10, 10, "0123456789012\n".repeat(11))
            UI.sourcedRect(70,20,20,10,RndSource())

            UI.setFrameRate(15.0)

            // Never exits, so the program runs until it is stopped.
            while (true) {
                UI.draw()
                println("This is an example test printing:")
                println("\tRectElement in position (0,0) with size (10,10)")
                println("\tRectSourced in position (70,20) with size (20,10), its values are random")
            }
        }
    }

}
