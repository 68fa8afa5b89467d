/*
 * Singleton function object whose invoke has an empty body.
 */
package app.cart.compose

/**
 * No-op action.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
