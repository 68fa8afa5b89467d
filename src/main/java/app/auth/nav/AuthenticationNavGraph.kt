/*
 * Sets up sign-in and account creation. The host starts at the nested sign_in graph, whose own
 * start is the email screen taking an AUTHENTICATION_TYPE argument, and AuthNavGraph fills that
 * nested graph with its destinations. Navigation goes through a remembered NavActions, and
 * completion and link clicks are forwarded to the caller's callbacks.
 */
package app.auth.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import app.auth.navigation.AuthNavGraph
import com.eldenex.feature.authentication.viewmodel.AuthenticationViewModel

@Composable
fun AuthenticationNavGraph(
    navController: NavHostController,
    signInScreenTitle: String,
    createAccountScreenTitle: String,
    viewModel: AuthenticationViewModel = viewModel(),
    onAuthenticationCompleted: () -> Unit = {},
    onUrlClick: (String, String) -> Unit = { _, _ -> }
) {
    val navActions = remember { NavActions(navController) }

    NavHost(navController, startDestination = "sign_in") {
        navigation(
            startDestination = "sign_in_email/{AUTHENTICATION_TYPE}",
            route = "sign_in"
        ) {
            AuthNavGraph(
                authActions = navActions, authenticationViewModel = viewModel,
                customerSignInLabel = signInScreenTitle,
                customerCreateAccountLabel = createAccountScreenTitle,
                onAuthenticationCompleted = onAuthenticationCompleted,
                onUrlClick = { url, title -> onUrlClick(url, title.orEmpty()) }
            )(this)
        }
    }
}
