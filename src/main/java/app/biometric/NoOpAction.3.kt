package app.biometric

/**
 * Default back action that does nothing when invoked.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
