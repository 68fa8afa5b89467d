package app.auth.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.auth.navigation.AuthScreenComposable
import passwordreset.PasswordResetNavGraph
import passwordreset2.PasswordResetActions

@Composable
fun AddRewardsNavGraph(
    navController: NavHostController,
    screenTitle: String,
    onConnectRewardsCompleted: () -> Unit = {}
) {
    val navActions = remember { PasswordResetActions(navController) }
    NavHost(navController, startDestination = "add_rewards") {
        composable(
            route = "add_rewards",
            arguments = listOf(
                navArgument("BOTTOM_SHEET_TITLE") {
                    this.defaultValue = screenTitle
                }
            )
        ) {
            AuthScreenComposable(navActions, onConnectRewardsCompleted)
        }
        // Reset options receive an empty title rather than screenTitle.
        PasswordResetNavGraph.addResetOptionsRoute(this, navActions, "")
        // Completing the reset calls the rewards completion callback, ending the flow as the main
        // screen does.
        PasswordResetNavGraph.addResetPasswordRoute(this, navActions, onConnectRewardsCompleted)
    }
}
