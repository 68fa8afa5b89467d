/*
 * Supplies the sign-in options destination by calling SignInContent with three handlers. Guest
 * sign-in navigates straight to a route. Sign-in and account creation go to the view model as auth
 * events flagged as coming from the options screen.
 */
package app.auth.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import account.auth.AuthIntent
import app.auth.interactor.AuthEventInteractor
import app.signin2.SignInContent
import com.eldenex.feature.authentication.viewmodel.SignInOptionViewModel

class SignInOptionsScreen(private val navController: NavController, private val viewModel: SignInOptionViewModel) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * The route string must match a destination in the graph, or NavController.navigate throws
     * IllegalArgumentException.
     */
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) = SignInContent(
        onSignInAsGuest = { navController.navigate("guest_sign_in") },
        onSignIn = { viewModel.options(AuthEventInteractor.AuthEventParams(event = AuthIntent.SHOW_LOGIN, fromSignInOptions = true)) },
        onCreateAccount = { viewModel.options(AuthEventInteractor.AuthEventParams(event = AuthIntent.SHOW_CREATE_ACCOUNT, fromSignInOptions = true)) }
    )
}
