/*
 * A singleton (Int) -> Unit function that ignores its argument.
 */
package cart.compose

object NoOpIntAction : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
