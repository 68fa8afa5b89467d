/*
 * Renders the account-creation screen for its route and turns its events into navigation: link
 * clicks go to onUrlClick, account completion goes to LoginSubmitAction, and the username action
 * pops the back stack.
 */
package app.auth.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import app.auth.nav.NavActions
import com.eldenex.feature.authentication.compose.authentication.CreateUBAAccountScreen

class LoginComposable(
    private val onUrlClick: (String, String?) -> Unit,
    private val authActions: NavActions,
    private val rememberLoggedIn: Boolean,
    private val onAuthenticationCompleted: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        val context = LocalContext.current
        // This is built anew on every composition, so it always uses the current context and
        // constructor values.
        val onSignInFlowCompleted =
            LoginSubmitAction(context, rememberLoggedIn, authActions, onAuthenticationCompleted)

        // Remembered per authActions, so the same callback instance survives recompositions until
        // authActions changes.
        val onBackClick = remember(authActions) { SignInActionCallback(authActions) }

        CreateUBAAccountScreen(
            onCreateAccount = onUrlClick,
            onAccountCreated = onSignInFlowCompleted,
            onUserNameClick = onBackClick
        )
    }
}
