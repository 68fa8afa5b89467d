/*
 * Callback that does nothing; it is the default for GuestSignInScreen's onSignedIn.
 */
package app.signin2

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
