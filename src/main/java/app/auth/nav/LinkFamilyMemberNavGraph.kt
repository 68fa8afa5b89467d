/*
 * Hosts the family-member linking flow, starting at the link form and adding the reset-options and
 * code-validation routes, which all share one remembered PasswordResetActions. Unlike the other
 * flows, it passes its titles into those routes and gives the verification screen its own title.
 */
package app.auth.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.auth.navigation.RxLabelScreenComposable
import passwordreset.addResetOptionsRoute
import passwordreset.addCodeValidationRoute
import passwordreset2.PasswordResetActions

@Composable
fun LinkFamilyMemberNavGraph(
    navController: NavHostController,
    defaultTitle: String,
    verificationCodeScreenTitle: String,
    onAccountLinkingCompleted: () -> Unit = {}
) {
    val navActions = remember { PasswordResetActions(navController) }
    NavHost(navController, startDestination = "link_family_member_form") {
        // Declared on the graph itself, with defaultTitle as its fallback value.
        argument("BOTTOM_SHEET_TITLE") {
            defaultValue = defaultTitle
        }
        composable(
            route = "link_family_member_form",
            arguments = listOf(
                navArgument("SELECT_PRESCRIPTION_LABEL") {
                    // The form opens with SELECT_PRESCRIPTION_LABEL set to false unless the
                    // navigating route supplies it.
                    this.defaultValue = false
                }
            )
        ) {
            RxLabelScreenComposable(navActions, onAccountLinkingCompleted)(this, it)
        }
        addResetOptionsRoute(navActions, defaultTitle)
        addCodeValidationRoute(navActions, verificationCodeScreenTitle, onAccountLinkingCompleted)
    }
}
