/*
 * A function object that ignores its four parameters and shows ResetPasswordSuccessRoute, passing
 * the String-taking onValueChange callback through as onBackToSignIn.
 */
package passwordreset

import app.helpers.n_2
import androidx.navigation.NavBackStackEntry
import app.ui.resetpassword.ResetPasswordSuccessRoute
import y1.k_2

class ValueChangeScreen(val onValueChange: (String) -> Unit): (n_2, NavBackStackEntry, k_2, Int) -> Unit {
    override fun invoke(p1: n_2, p2: NavBackStackEntry, p3: k_2, p4: Int) {
        ResetPasswordSuccessRoute(
            onBackToSignIn = onValueChange
        )
    }
}
