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
    println("".replace(" ","\t"))
    println("".replace(" ","\t"))
    println("[0m\n16 Colors".replace("[","\u001b["))
    println("".replace(" ","\t"))
    println("".replace(" ","\t"))
    println("".replace(" ","\t"))
    println("".replace(" ","\t"))
    println("[0m\n256 Colors".replace("[","\u001b["))
    for (i in 0..15){ //For each row
        for(j in 0..15) { //For each col
            print("${i*16+j}${(i*16+j).toString().padStart(4,' ')}")
        }
        println()
    }
    println("[0m\n256 Background Colors".replace("[","\u001b["))
    for (i in 0..15){ //For each row
        for(j in 0..15) { //For each col
            print("${i*16+j}${(i*16+j).toString().padStart(4,' ')}")
        }
        println()
    }
    //Text Style
    println("[0m\nText Style".replace("[","\u001b["))
    println("[1mBold[0m".replace("[","\u001b["))
    println("[4mUnderlined[0m".replace("[","\u001b["))
    println("[7mReversed[0m".replace("[","\u001b["))
}
