/*
 * Does nothing with its receiver; showDualBar passes it to q3.o_2.a.
 */
package app.rating
object EmptySemantics : (q3.c0_2) -> Unit {
    override fun invoke(receiver: q3.c0_2) {
    }
}
