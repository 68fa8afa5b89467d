package passwordreset

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import app.auth.PasswordResetSubmitScreen
import passwordreset2.PasswordResetActions
import androidx.compose.runtime.Composable

/*
 * Source form of the Compose-compiler output in OptionsActionsScreen.kt, which the build leaves out.
 */

/**
 * Destination content for the submit screen; only navigation to reset options is handed through
 * from the actions.
 */
class OptionsActionsScreen(
    val actions: PasswordResetActions
) {
    /**
     * All parameters are ignored; the screen gets nothing from the back stack entry.
     */
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        PasswordResetSubmitScreen(
            onSubmitSuccess = actions.navigateToResetOptions
        )
    }
}
