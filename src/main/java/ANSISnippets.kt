/**
 * Prints a raw-string sample, then a reference sheet of ANSI escape codes: the basic and bold
 * colors, all 256 foreground and background indices, and the text styles.
 */
fun main() {
    val escapeDemo =
    """\#"""
    print(escapeDemo)
    usefulreminder()
}

fun usefulreminder(){
    println()
    val demo =
    """[0m[31mHello[0mWorld""".replace("[","\u001b[")
    println(demo)
    //8 color standard styles
    println("[0m\n8 Colors".replace("[","\u001b["))
    println("\u001b[30m30 \u001b[31m31 \u001b[32m32 \u001b[33m33\u001b[0m".replace(" ","\t"))
    println("\u001b[34m34 \u001b[35m35 \u001b[36m36 \u001b[37m37\u001b[0m".replace(" ","\t"))
    println("[0m\n16 Colors".replace("[","\u001b["))
    println("\u001b[30m30 \u001b[31m31 \u001b[32m32 \u001b[33m33\u001b[0m".replace(" ","\t"))
    println("\u001b[34m34 \u001b[35m35 \u001b[36m36 \u001b[37m37\u001b[0m".replace(" ","\t"))
    // Appending ;1 adds bold, which many terminals show as the bright variant.
    println("\u001b[30;1m30;1 \u001b[31;1m31;1 \u001b[32;1m32;1 \u001b[33;1m33;1\u001b[0m".replace(" ","\t"))
    println("\u001b[34;1m34;1 \u001b[35;1m35;1 \u001b[36;1m36;1 \u001b[37;1m37;1\u001b[0m".replace(" ","\t"))
    println("[0m\n256 Colors".replace("[","\u001b["))
    for (i in 0..15){ //For each row
        for(j in 0..15) { //For each col
            // Index i*16+j covers 0..255; for i=2, j=3 it is 35, printed right-aligned in 4
            // columns.
            print("\u001b[38;5;${i*16+j}m${(i*16+j).toString().padStart(4,' ')}")
        }
        println()
    }
    println("[0m\n256 Background Colors".replace("[","\u001b["))
    for (i in 0..15){ //For each row
        for(j in 0..15) { //For each col
            print("\u001b[48;5;${i*16+j}m${(i*16+j).toString().padStart(4,' ')}")
        }
        println()
    }
    //Text Style
    println("[0m\nText Style".replace("[","\u001b["))
    // Codes 1, 4 and 7 set bold, underline and reverse video.
    println("[1mBold[0m".replace("[","\u001b["))
    println("[4mUnderlined[0m".replace("[","\u001b["))
    println("[7mReversed[0m".replace("[","\u001b["))
}
