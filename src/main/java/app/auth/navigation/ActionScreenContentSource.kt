package app.auth.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.auth.nav.NavActions
import app.biometric.SignInEmailScreen

/*
 * Source form of the Compose-compiler output in ActionScreenContent.kt, which the build leaves out.
 */

/**
 * Email sign-in destination. The submit action is taken from NavActions, while onClick is passed
 * through unchanged.
 */
class ActionScreenContent(private val onClick: () -> Unit, private val state: NavActions) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) = SignInEmailScreen(
        onAuthenticationCompleted = onClick,
        onContinueClick = state.signInWithEmail
    )
}
