/*
 * Shows fixed text in a rectangle. The content is split into lines with escape sequences and tabs
 * removed, and each cell shows one character. One style covers the whole element, and update
 * replaces the text.
 */
package ui.elements

import rainbow.RainbowConsole

class RectElement(x: Int, y: Int, width: Int, height: Int, content:String) : UIElement(x, y, width, height) {
    private var lines:Array<String>
    private var style:RainbowConsole.Style

    init {
        lines = reduce(content)
        style = RainbowConsole.Style.default
    }

    private fun reduce(c:String): Array<String>{
        val init = c.split("\n")
        val res = Array(init.size){""}
        for(i in res.indices)
            res[i] = filter(init[i])
        return res
    }

    // strips ANSI escape sequences and tabs
    private fun filter(s:String): String{
        var res = s
        res = Regex("(\\x9B|\\x1B\\[)[0-?]*[ -\\/]*[@-~]").replace(res, "")
        res = Regex("\\t").replace(res, "")
        return res
    }

    fun update(newContent:String) {
        this.lines = reduce(newContent)
    }

    override fun getCell(i: Int, j: Int): String {
        // Empty for cells outside the rectangle or past the text: for the lines "ab" and "c", cell
        // (1,1) is empty.
        if (!(0<=i && this.width>i)
            || !(0<=j && this.height>j)
            || j >= lines.size
            || i >= lines[j].length
        ) {
            return ""
        }
        return lines[j].substring(i,i+1)
    }

    override fun style(i: Int, j: Int) = style

    fun setStyle(s:RainbowConsole.Style) {
        style = s
    }
}
