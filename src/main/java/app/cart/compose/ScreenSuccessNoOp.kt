package app.cart.compose

/**
 * Default no-op onSuccess callback for the change payment screen.
 */
object ScreenSuccessNoOp : () -> Unit {
    /**
     * Does nothing and is used as a default success callback.
     */
    override fun invoke() {}
}
