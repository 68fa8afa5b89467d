package rewards4

/**
 * Click handler that delegates to [onClick].
 */
class ClickForwarder(private val onClick: () -> Unit) : () -> Unit {
    /**
     * Forwards the click event.
     */
    override operator fun invoke() {
        // Each invoke forwards exactly one call to the wrapped handler.
        onClick()
    }
}
