/*
 * Callback that does nothing; it is the default for QuickSignInEffects' onSuccess.
 */
package app.signin2

internal object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
