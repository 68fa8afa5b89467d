package app.auth.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.biometric.BiometricSignInScreen

/*
 * Source form of the Compose-compiler output in ClickableScreenContent.kt, which the build leaves out.
 */

/**
 * Destination body that always shows the biometric sign-in screen. The back-stack entry and
 * animation scope are not used.
 */
class ClickableScreenContent(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) = BiometricSignInScreen(onAuthenticationCompleted = { onClick() })
}
