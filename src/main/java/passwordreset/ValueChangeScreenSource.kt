package passwordreset

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import app.ui.resetpassword.ResetPasswordSuccessRoute
import androidx.compose.runtime.Composable

/*
 * Source form of the Compose-compiler output in ValueChangeScreen.kt, which the build leaves out.
 */

/**
 * Destination content for the success screen; the string callback is passed on as the
 * back-to-sign-in handler.
 */
class ValueChangeScreen(val onValueChange: (String) -> Unit) {
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        ResetPasswordSuccessRoute(
            onContinue = onValueChange
        )
    }
}
