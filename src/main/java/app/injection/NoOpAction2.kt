package app.injection

/** Does nothing */
object NoOpAction2 :
    () -> Unit {
    /**
     * Used where a callback is required but no action is wanted.
     */
    override fun invoke() {
        // This is a no-op
    }
}
