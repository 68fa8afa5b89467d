/*
 * Bundles the verification callbacks; any left unset defaults to a shared no-op object.
 */
package verification.callbacks

data class VerificationViewActions(
        val onVerificationCompleted: () -> Unit = EmptyAction,
        val onCodeVerified: (String, String?, String) -> Unit = EmptyTripleAction,
        val goToVerificationOptionsScreen: () -> Unit = EmptyCallback
)
