/*
 * Exercises RainbowConsole styling with the console enabled and disabled, then prints a one-row
 * background gradient.
 */
package rainbow

fun main() {

val c = RainbowConsole.rc
RainbowConsole.enable()
val bgC = 251
val txC = 50
c.bgC(bgC)
c.txC(txC)
println("")
c.r().txS(RC.Style.U)
println("")
c.bgC(txC)
c.txC(bgC)
print("miao")
// Restores the original stream, so the next println shows no styling despite the changed settings.
RainbowConsole.disable()
c.bgC(bgC)
c.txC(txC)
c.txS(RC.Style.B)
println("")
RainbowConsole.enable()
c.bgC(bgC)
c.txC(txC)
c.txS(RC.Style.B)
println("")
c.r()
c.bgC(bgC).txC(txC).txS(RC.Style.B)
println("")
c.all(196,232,RC.Style.U,RC.Style.B)
println("hiss")

c.r()
val max = 140
for (i in 1 .. max){
    c.bgC(c.g(i.toDouble()/max))
print(" ")
}
println()
c.r()
println("clean ciao")
println("")
println("")

}
