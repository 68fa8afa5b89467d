package rewards4

/**
 * Shared do-nothing action, the default for most view actions.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
