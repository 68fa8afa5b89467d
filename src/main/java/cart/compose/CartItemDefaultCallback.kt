package cart.compose

// No-op default callback.
object CartItemDefaultCallback : () -> Unit {
    /**
     * Intentionally empty so callers can pass it where a callback is required but no action is
     * wanted.
     */
    override fun invoke() {
    }
}
