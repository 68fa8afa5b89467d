package app.auth.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import app.auth.navigation.SignInOptionsNavGraph
import com.eldenex.feature.authentication.viewmodel.SignInOptionViewModel

/**
 * The "sign_in" graph of the sign-in options sheet: it opens on "sign_in_options" and holds the
 * guest sign-in and congratulation screens that [SignInOptionsNavGraph] registers.
 */
fun NavGraphBuilder.signInOptionsSheetNavGraph(
    navController: NavHostController,
    screenTitle: String,
    viewModel: SignInOptionViewModel,
    onGuestSignInCompleted: () -> Unit,
) {
    navigation(startDestination = "sign_in_options", route = "sign_in") {
        SignInOptionsNavGraph(navController, screenTitle, viewModel, onGuestSignInCompleted)(this)
    }
}
