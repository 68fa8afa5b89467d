/*
 * A singleton zero-argument function that does nothing when invoked.
 */
package cart.compose

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
