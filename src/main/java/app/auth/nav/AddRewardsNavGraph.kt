/*
 * Hosts the connect-rewards flow, with add_rewards as the start screen plus the shared
 * reset-options and code-validation routes. One remembered PasswordResetActions drives navigation,
 * and one callback signals completion from either the start screen or code validation.
 */
package app.auth.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.auth.navigation.AuthScreenComposable
import passwordreset.addResetOptionsRoute
import passwordreset.addCodeValidationRoute
import passwordreset2.PasswordResetActions

@Composable
fun AddRewardsNavGraph(
    navController: NavHostController,
    screenTitle: String,
    onConnectRewardsCompleted: () -> Unit = {}
) {
    val navActions = remember { PasswordResetActions(navController) }
    NavHost(navController, startDestination = "add_rewards") {
        // BOTTOM_SHEET_TITLE is declared on this route only and defaults to screenTitle when
        // navigation supplies none.
        composable(
            route = "add_rewards",
            arguments = listOf(
                navArgument("BOTTOM_SHEET_TITLE") {
                    this.defaultValue = screenTitle
                }
            )
        ) {
            // AuthScreenComposable returns a content function, which is called here with the
            // destination's scope and back stack entry.
            AuthScreenComposable(navActions, onConnectRewardsCompleted)(this, it)
        }
        addResetOptionsRoute(navActions, "")
        addCodeValidationRoute(navActions, onVerificationCompleted = onConnectRewardsCompleted)
    }
}
