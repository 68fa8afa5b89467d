/*
 * Shows the guest sign-in screen; on sign-in it navigates to the congratulation screen and clears
 * the back stack up to and including sign_in_options.
 */
package app.auth.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.signin2.GuestSignInScreen

class NavigateToCongratulationComposable(private val navController: NavController) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        GuestSignInScreen(
            onSignedIn = NavigateToCongratulation(navController)
        )
    }
}
