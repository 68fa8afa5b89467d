package app.biometric

/**
 * Default onDismiss for AddRewardsScreen; calling it has no effect whatsoever.
 */
internal object NoOpDismissAction : () -> Unit {
    override fun invoke() {}
}
