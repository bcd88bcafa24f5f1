package rainbow

import java.io.PrintStream

/**
 * PrintStream that translates custom escape sequences in the output
 * into the current color style
 */
class RainbowConsole(out: PrintStream) : PrintStream(out) {
    companion object {
        val rc = RainbowConsole(System.out)
        /**
         * Activate the custom escape sequence for the system output
         */
        fun enable() {
            System.setOut(rc)
        }

        /**
         * deactivate the RainbowConsole by replacing it with the original console
         */
        fun disable() {
            System.setOut(rc.out as PrintStream)
        }
    }

    private var colorStyle: Style = Style(Style.default)

    /**
     * marker delimiting the custom escape sequences.
     */
    private val escape = "!#"


    //region SETTER

    /**
     * Change the current text color to c unless out of range
     * @param c
     */
    fun txC(c: Int): RainbowConsole {
        if (c in (0..255))
            colorStyle.txC = c.toString()
        return this
    }

    /**
     * Change the current background color to c unless out of range
     * @param c
     */
    fun bgC(c: Int): RainbowConsole {
        if (c in (0..255))
            colorStyle.bgC = c.toString()
        return this
    }

    /**
     * Replace the current styles with the given style(s)
     * Style Accepted:
     * Bold, Underlined, Inverse
     * @param styles
     */
    fun txS(vararg styles: String): RainbowConsole {
        colorStyle.s = arrayOf("")
        for (s in styles)
            if (s == RC.Style.B || s == RC.Style.R || s == RC.Style.U)
                colorStyle.s = colorStyle.s + s
        return this
    }

    /**
     * Substitute the current color style with all the new data
     * @param txC text's color
     * @param bgC background's color
     * @param styles styles
     * @return this
     */
    @Suppress("UNCHECKED_CAST")
    fun all(txC: Int, bgC: Int, vararg styles: String): RainbowConsole {
        colorStyle = Style(txC.toString(), bgC.toString(), styles as Array<String>)
        return this
    }

    /**
     * Substitute the current color style with the new style
     * @param newS the brand new Style
     * @return this
     */
    fun style(newS: Style): RainbowConsole {
        colorStyle = newS
        return this
    }

    /**
     * reset the color style to system default
     * @return this
     */
    fun r(): RainbowConsole {
        colorStyle = Style(Style.default)
        return this
    }

    //endregion


    //region Print&Sort
    /**
     * print the argument with the respect of the sequence set
     * @param a
     */
    override fun print(a: Any?) {
        val rich = currentStyle() + cleanEscape(a.toString()) + resetString()
        super.print(rich)
    }

    /**
     * println the argument with the respect of the sequence set
     * @param a
     */
    override fun println(a: Any?) {
        val rich = currentStyle() + cleanEscape(a.toString()) + resetString()
        super.println(rich)
    }

    /**
     * String appended after every printed text
     */
    private fun resetString(): String {
        return "\u001b[0m"
    }

    /**
     * generate the escape sequence for this state of the console
     * Note that the font should support multiple styles
     *
     * @return String representing the escape sequence for the current style
     */
    private fun currentStyle(): String {
        val textColor = "\u001b[38;5;" + colorStyle.txC + 'm'
        val textBackground = "\u001b[48;5;" + colorStyle.bgC + 'm'
        val textStyle = concatStyles()
        return textColor + textBackground + textStyle
    }

    private fun concatStyles(): String {
        var styleString = ""
        for (s in colorStyle.s)
            if (s != "") {
                styleString += "\u001b[" + s + 'm'
            }
        return styleString
    }

    //endregion

    //region Utility
    /**
     * build a gradient based on the parameter
     * The gradient is taken from a static array
     * @param l
     * must be in the range [0-1]. Outside value will be saturated ad the edge
     * @return the RC.Gradients.HOT color at that position
     */
     fun g(l: Double): Int {
        val boundedL = Math.max(Math.min(l, 1.0), 0.0)
        val index = ((RC.Gradients.HOT.size - 1) * boundedL).toInt()
        return RC.Gradients.HOT[index]
    }
    //endregion

    //region Escape Management
    /**
     * analyse the escape String passed as argument
     * @param e
     * there can be multiple sequence of this type: bX|sX|tX|r
     * being separated by a ;
     *
     */
    private fun analyseEscape(e: String) {
        val split = e.split(";")
        for (ss in split)
            analyseSingleEscape(ss)
    }

    /**
     * analyse one single sequence
     * @param s
     * a key character followed by its value
     */
    private fun analyseSingleEscape(s: String) {
        val key = s[0]
        val value = s.substring(1 until s.length)
        when (key) {
            'b' -> bgC(value.toInt())
            't' -> txC(value.toInt())
            's' -> txS(*value.map { convertStyleCharToString(it) }.toTypedArray())
            'r' -> r()
        }
    }

    /**
     * take a string representing a style (B, U or R) and translate in RC.Style.X
     * @param s
     */
    private fun convertStyleCharToString(s: Char): String {
        if (s == 'B')
            return RC.Style.B
        if (s == 'R')
            return RC.Style.R
        return if (s == 'U') RC.Style.U else ""
    }

    /**
     * Build a new string
     * escape sequences are replaced with current style
     * non escape sequences represent normal String to be printed
     * sequence are expected to be of the following type:
     * !# blahblahblah !#sB!#
     * @param s
     */
    private fun cleanEscape(s: String): String {
        var leftToAnalyse = s
        var translation = ""

        while (leftToAnalyse.split(escape).size >= 2) {
            val start = leftToAnalyse.indexOf(escape)
            val end = leftToAnalyse.indexOf(escape, start + escape.length)
            val toTranslate = leftToAnalyse.substring(start + escape.length until end)
            analyseEscape(toTranslate)
            translation = translation + leftToAnalyse.substring(0 until start) + currentStyle()
            leftToAnalyse = leftToAnalyse.substring(end + escape.length until leftToAnalyse.length)
        }
        //last part has to be added
        translation += leftToAnalyse
        return translation

    }

    //endregion
        class Style(
                var txC: String,
                var bgC: String,
                var s: Array<String>) {

            constructor(copy: Style) : this(copy.txC, copy.bgC, copy.s.clone())

            fun copy(): Style {
                return Style(this)
            }

            override fun toString(): String {
                return "{$txC,$bgC,${s.contentToString()}}"
            }

            companion object {
                //default console style
                val default = Style(RC.Default.TX, RC.Default.BG, RC.Default.S)
            }
        }

}
