package passwordreset

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import app.password.CreatePasswordScreen
import passwordreset2.PasswordResetActions
import androidx.compose.runtime.Composable

/*
 * Source form of the Compose-compiler output in ValidationActionsScreen.kt, which the build leaves out.
 */

/**
 * Destination content for password creation; wraps the actions so only the success navigation
 * reaches the screen.
 */
class ValidationActionsScreen(
    val actions: PasswordResetActions
) {
    /**
     * The parameters, including the back stack entry, are ignored; the screen reads none of them.
     */
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        CreatePasswordScreen(
            onNavigate = actions.navigateToResetSuccess
        )
    }
}
