/*
 * Supplies a navigation destination's content by calling SignInEmailScreen with the stored click
 * callback and with the sign-in-with-email action taken from the NavActions holder.
 */
package app.auth.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.auth.nav.NavActions
import app.biometric.SignInEmailScreen

class ActionScreenContent(private val onClick: () -> Unit, private val state: NavActions) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * None of the four arguments is used; only the constructor values reach the screen.
     */
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) = SignInEmailScreen(
        onClick = onClick,
        onSignIn = state.signInWithEmail
    )
}
