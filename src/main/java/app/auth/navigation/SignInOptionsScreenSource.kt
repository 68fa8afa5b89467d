package app.auth.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import account.auth.AuthIntent
import app.auth.interactor.AuthEventInteractor
import app.signin2.SignInContent
import com.eldenex.feature.authentication.viewmodel.SignInOptionViewModel

/*
 * Source form of the Compose-compiler output in SignInOptionsScreen.kt, which the build leaves out.
 */

/**
 * Destination for the sign-in choices. Guest sign-in navigates straight to the "guest_sign_in"
 * route.
 */
class SignInOptionsScreen(private val navController: NavController, private val viewModel: SignInOptionViewModel) {
    /**
     * Sign-in and create-account go through the view model instead of navigating directly. Both
     * pass through the view model's interactor, which starts the chosen flow.
     */
    @Composable operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) = SignInContent(
        onSignInAsGuest = { navController.navigate("guest_sign_in") },
        onSignIn = { viewModel.options.map(AuthEventInteractor.Params(authEvent = AuthIntent.SHOW_LOGIN)) },
        onCreateAccount = { viewModel.options.map(AuthEventInteractor.Params(authEvent = AuthIntent.SHOW_CREATE_ACCOUNT)) }
    )
}
