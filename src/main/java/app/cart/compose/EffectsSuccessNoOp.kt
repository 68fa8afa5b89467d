package app.cart.compose

/**
 * Default no-op onSuccess callback for the payment effects.
 */
object EffectsSuccessNoOp : () -> Unit {
    /**
     * Does nothing, so callers can skip success handling.
     */
    override fun invoke() {}
}
