package app.biometric

/**
 * Default onAccountLinked for AddRewardsEffects; invoking it does nothing at all.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
