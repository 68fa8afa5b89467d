/*
 * A function object holding PasswordResetActions that ignores its four parameters and shows
 * PasswordResetSubmitScreen, which navigates to the reset options through
 * actions.navigateToResetOptions.
 */
package passwordreset

import app.helpers.n_2
import androidx.navigation.NavBackStackEntry
import app.auth.PasswordResetSubmitScreen
import passwordreset2.PasswordResetActions
import y1.k_2

class OptionsActionsScreen(
    val actions: PasswordResetActions
): (n_2, NavBackStackEntry, k_2, Int) -> Unit {
    override fun invoke(p1: n_2, p2: NavBackStackEntry, p3: k_2, p4: Int) {
        PasswordResetSubmitScreen(
            navigateToResetOptionsScreen = actions.navigateToResetOptions
        )
    }
}
