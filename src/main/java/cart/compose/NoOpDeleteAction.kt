/*
 * Default delete-click callback for product rows; invoking it does nothing.
 */
package cart.compose

object NoOpDeleteAction : () -> Unit {
    override fun invoke() {}
}
