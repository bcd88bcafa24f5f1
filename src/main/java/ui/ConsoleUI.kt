/*
 * Renders rectangular elements on an ANSI terminal at a capped frame rate. Callers use the UI
 * singleton, which creates and registers elements on one shared ConsoleUI. Each draw sleeps out
 * the rest of the frame, clears the screen, and paints every element cell by cell with relative
 * cursor moves.
 */
package ui

import rainbow.RainbowConsole
import time.MilliTimer
import time.Timer
import ui.elements.DataSource
import ui.elements.RectElement
import ui.elements.RectSourced
import ui.elements.UIElement

class ConsoleUI {
    private val elements = mutableListOf<UIElement>()

    private var fps:Double = 10.0
    /**
     * Started at the end of each draw and stopped at the start of the next, so it measures only
     * the time spent outside draw.
     */
    private val timer:Timer = MilliTimer()//TODO: разобраться со временем

    private fun setFps(f:Double) {
        if(f > 0) fps = f
    }

    private fun add(e:UIElement) {
        elements.add(e)
    }

    private fun moveTo(x: Int, y: Int) {
        print("\u001b[${y};${x}H")
    }

    private fun draw() {
        timer.stop()
        // Frame budget minus that time: at 10 fps with 30 ms elapsed, the pause is 70 ms. On the
        // first call start has never run, so the pause clamps to 0.
        val pause = 1000/fps - timer.millis()
        Thread.sleep(maxOf(0.0, pause).toLong())
        RainbowConsole.enable()
        resetCursor()
        for(e in elements) {
            moveTo(e.x, e.y)
            draw(e)
        }
        moveTo(0, 0)
        RainbowConsole.disable()
        timer.start()
    }

    private fun draw(e: UIElement) {
        val console = RainbowConsole.rc
        for(j in 0 until e.height) {
            for( i in 0 until e.width) {
                val cell = e.getCell(i,j)
                // An empty cell gives -1, so the cursor steps right and leaves that column
                // untouched. A three-character cell gives 2, and its two extra characters are
                // overwritten with spaces, leaving one visible column.
                val difference = cell.length-1
                val data = cell.replace("\n", "")
                console.style(e.style(i,j))
                print(data)
                console.style(RainbowConsole.Style.default)
                moveHorizontally(-difference)
                if(difference > 0) {
                    print(" ".repeat(difference))
                    moveHorizontally(-difference)
                }
            }
            // Each row leaves the cursor width columns to the right, so it returns to the left
            // edge before going down.
            left(e.width)
            down(1)
        }
    }

    private fun moveHorizontally(times: Int) {
        // ANSI cursor moves treat a count of 0 as 1, so zero must print nothing.
        if(times == 0) {
            return
        }
        when {
            times<0 -> left(-times)
            times>0 -> right(times)
        }
    }

    private fun moveVertically(times: Int) {
        when {
            times<0 -> up(-times)
            else -> down(times)
        }
    }

    private fun resetCursor() {
        print("\u001b[2J")
        print("\u001b[0;0H")
    }

    private fun up(times: Int) {
        print("\u001b[${times}A")
    }

    private fun down(times: Int) {
        print("\u001b[${times}B")
    }

    private fun right(times: Int) {
        print("\u001b[${times}C")
    }

    private fun left(times: Int) {
        print("\u001b[${times}D")
    }

    object UI {
        private val console = ConsoleUI()

        fun draw(){
            console.draw()
        }

        fun setFrameRate(fps: Double) {
            console.setFps(fps)
        }

        fun rect(x: Int, y: Int, width: Int, height: Int, data:String): RectElement {
            val el = RectElement(x,y,width,height,data)
            console.add(el)
            return el
        }

        fun sourcedRect(x: Int, y: Int, width: Int, height: Int, data:DataSource): RectSourced {
            val el = RectSourced(x,y,width,height,data)
            console.add(el)
            return el
        }
    }
}
