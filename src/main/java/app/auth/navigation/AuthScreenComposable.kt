/*
 * Adapts AddRewardsScreen to a navigation destination: dismissing calls onComplete, and the
 * verification-options and email-code-sent events go to the matching PasswordResetActions
 * callbacks.
 */
package app.auth.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import passwordreset2.PasswordResetActions
import app.biometric.AddRewardsScreen

class AuthScreenComposable(private val params: PasswordResetActions, private val onComplete: () -> Unit) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        AddRewardsScreen(onDismiss = onComplete, onVerificationOptions = params.navigateToResetOptions, onEmailCodeSent = params.navigateToCodeValidation)
    }
}
