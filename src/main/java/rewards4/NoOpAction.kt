package rewards4

/**
 * Default callback that does nothing.
 */
val noOpAction: () -> Unit = {}

/**
 * Shared do-nothing action, the default for most view actions.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
