/*
 * Default cancel-delete callback for product rows; invoking it does nothing.
 */
package cart.compose

object NoOpCancelAction : () -> Unit {
    override fun invoke() {}
}
