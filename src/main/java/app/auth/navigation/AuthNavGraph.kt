/*
 * Registers four authentication destinations on a navigation graph when the instance is invoked as
 * a graph-builder lambda: email sign-in, password sign-in, account creation and fingerprint setup.
 * It first sets graph-wide defaults for authentication type and username from the view model.
 * Then, for each route, it builds an argument list and a content object, wiring the shared
 * navigation actions and completion callback into each. Titles and defaults are read from the view
 * model once, when invoke runs, so later changes to the view model do not alter them.
 */
package app.auth.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.auth.nav.NavActions
import com.eldenex.feature.authentication.viewmodel.AuthenticationViewModel
import signin.state.SignInMode

class AuthNavGraph(
    private val authActions: NavActions,
    private val authenticationViewModel: AuthenticationViewModel,
    private val customerSignInLabel: String,
    private val customerCreateAccountLabel: String,
    private val onAuthenticationCompleted: () -> Unit,
    private val onUrlClick: (String, String?) -> Unit
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.argument("AUTHENTICATION_TYPE", AuthTypeNavArg(authenticationViewModel))
        builder.argument("USERNAME", ModelUsernameNavArg(authenticationViewModel))

        // Any mode other than SIGN_IN, null included, takes the create-account label; for example,
        // SIGN_IN gives customerSignInLabel and null gives customerCreateAccountLabel.
        val bottomSheetTitle = when (authenticationViewModel.authenticationType) {
            SignInMode.SIGN_IN -> customerSignInLabel
            else -> customerCreateAccountLabel
        }
        // This is a var that is reassigned for each destination; every composable call keeps the
        // list it was given, so reassigning it later leaves earlier routes unchanged.
        var arguments =
            listOf(
                navArgument("BOTTOM_SHEET_TITLE", StringNavArgumentA(bottomSheetTitle)),
                navArgument("SIGNIN_INTENTION", StringNavArgumentB(authenticationViewModel.signinIntention))
            )
        val signInEmailContent = ActionScreenContent(onAuthenticationCompleted, authActions)
        builder.composable(
            route = "sign_in_email/{AUTHENTICATION_TYPE}",
            arguments = arguments
        ) { signInEmailContent(this, it) }
        // USERNAME has no default here, while REMEMBER_LOGGED_IN falls back to false when the
        // route does not supply it; the title is always the sign-in label.
        arguments =
            listOf(
                navArgument("USERNAME", StringNavArgumentNoDefault),
                navArgument("BOTTOM_SHEET_TITLE", StringNavArgumentC(customerSignInLabel)),
                navArgument("SIGNIN_INTENTION", StringNavArgumentD(authenticationViewModel.signinIntention)),
                navArgument("REMEMBER_LOGGED_IN", RememberLoggedInNavArg)
            )
        // Read once and shared by the password and account-creation screens
        val showBiometrics = authenticationViewModel.showBiometrics
        val signInPasswordContent = CredentialsFormScreen(
            authActions,
            showBiometrics,
            onAuthenticationCompleted
        )
        builder.composable(
            route = "sign_in_password/{USERNAME}/{AUTHENTICATION_TYPE}/{REMEMBER_LOGGED_IN}",
            arguments = arguments
        ) { signInPasswordContent(this, it) }

        arguments =
            listOf(
                navArgument("USERNAME", UsernameNavArg),
                navArgument("BOTTOM_SHEET_TITLE", UbaAccountTitleNavArg(customerCreateAccountLabel))
            )
        // Receives showBiometrics in its rememberLoggedIn slot, which LoginSubmitAction uses to
        // decide whether fingerprint setup is offered after account creation.
        val createUbaAccountContent = LoginComposable(
            onUrlClick,
            authActions,
            showBiometrics,
            onAuthenticationCompleted
        )
        builder.composable(
            route = "create_uba_account/{USERNAME}",
            arguments = arguments
        ) { createUbaAccountContent(this, it) }

        val title = when (authenticationViewModel.authenticationType) {
            SignInMode.SIGN_IN -> customerSignInLabel
            else -> customerCreateAccountLabel
        }

        arguments =
            listOf(
                navArgument("BOTTOM_SHEET_TITLE", FingerprintTitleNavArg(title)),
                navArgument("USERNAME", FingerprintUsernameNavArg),
                navArgument("PASSWORD", PasswordNavArg),
                navArgument("USE_BIOMETRIC_CHECK", BiometricCheckNavArg)
            )
        val fingerprintContent = ClickableScreenContent(onAuthenticationCompleted)
        builder.composable(
            route = "finger_print_setup/{USERNAME}/{PASSWORD}/{USE_BIOMETRIC_CHECK}",
            arguments = arguments
        ) { fingerprintContent(this, it) }
    }
}
