/*
 * Stateless singleton callback; calling it does nothing at all.
 */
package app.cart.compose

/**
 * No-op action.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}
