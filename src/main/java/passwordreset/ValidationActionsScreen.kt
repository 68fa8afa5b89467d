/*
 * A function object holding PasswordResetActions that ignores its four parameters and shows
 * PasswordCreateScreen, which moves on to the success screen through
 * actions.navigateToResetSuccess.
 */
package passwordreset

import app.helpers.n_2
import androidx.navigation.NavBackStackEntry
import app.password.PasswordCreateScreen
import passwordreset2.PasswordResetActions
import y1.k_2

class ValidationActionsScreen(
    val actions: PasswordResetActions
): (n_2, NavBackStackEntry, k_2, Int) -> Unit {
    override fun invoke(p1: n_2, p2: NavBackStackEntry, p3: k_2, p4: Int) {
        PasswordCreateScreen(
            navigateToResetSuccessScreen = actions.navigateToResetSuccess
        )
    }
}
