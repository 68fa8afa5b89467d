/*
 * Builds the password reset navigation host. One shared PasswordResetActions object turns screen
 * events into route strings, and the routes registered here accept those strings. The view model's
 * stored reset state picks the start destination and supplies graph-level argument defaults, so
 * the flow can open directly on the reset options screen. The password creation and success routes
 * declare string path arguments that match the paths PasswordResetActions builds.
 */
package passwordreset2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.eldenex.feature.authentication.navigation.navtype.VerificationOptionsNav
import com.eldenex.feature.authentication.viewmodel.PasswordResetViewModel
import passwordreset.OptionsActionsScreen
import passwordreset.ValidationActionsScreen
import passwordreset.ValueChangeScreen
import passwordreset.addCodeValidationRoute
import passwordreset.addResetOptionsRoute

@Composable
fun PasswordResetNavGraph(
	navController: NavHostController,
	model: PasswordResetViewModel = hiltViewModel(),
	onDone: (String) -> Unit = { _ -> }
) {

	// Remembered so that recompositions reuse one actions object, whose lambdas capture this
	// navController.
	val actions = remember {
		PasswordResetActions(navController)
	}

	// Start at the reset options screen only when the view model already
	// holds password reset options.
	val startDestination = if (model.passwordResetOptions.isNullOrEmpty()) {
		"password_reset"
	} else {
		"reset_options?PASSWORD_RESET_REQUEST_ID={PASSWORD_RESET_REQUEST_ID}&USERNAME={USERNAME}&PASSWORD_RESET_OPTIONS={PASSWORD_RESET_OPTIONS}&VERIFICATION_FLOW={VERIFICATION_FLOW}&USER_DETAILS={USER_DETAILS}"
	}

	NavHost(navController = navController, startDestination = startDestination) {

		// This graph-level default for USERNAME is registered even when no reset options are held,
		// unlike the defaults below.
		argument("USERNAME") { defaultValue = model.username }

		// The remaining default arguments are only set when the view model
		// holds password reset options.
		val options = model.passwordResetOptions
		// A non-null but empty list still registers these defaults, although the start destination
		// above is then password_reset.
		if (options != null) {
			argument("PASSWORD_RESET_OPTIONS") {
				defaultValue = VerificationOptionsNav(options)
			}
			argument("VERIFICATION_FLOW") {
				defaultValue = model.verificationFlow
			}
			argument("PASSWORD_RESET_REQUEST_ID") {
				defaultValue = model.passwordResetRequestId
			}
			argument("USER_DETAILS") { defaultValue = model.userDetails }
		}

		composable("password_reset") {
			OptionsActionsScreen(actions)(this, it)
		}
		addResetOptionsRoute(actions, "")
		addCodeValidationRoute(actions)

		// These three path segments are filled by navigateToPasswordCreate; for example,
		// password_create/r1/ann/t9 gives SECURITY_TOKEN the value t9.
		val passwordCreateArgs: List<NamedNavArgument> = listOf(
			navArgument("PASSWORD_RESET_REQUEST_ID") { type = NavType.StringType },
			navArgument("USERNAME") { type = NavType.StringType },
			navArgument("SECURITY_TOKEN") { type = NavType.StringType }
		)
		composable(
			route = "password_create/{PASSWORD_RESET_REQUEST_ID}/{USERNAME}/{SECURITY_TOKEN}",
			arguments = passwordCreateArgs
		) {
			ValidationActionsScreen(actions)(this, it)
		}

		// Matches navigateToResetSuccess, which appends the user name as the only path segment.
		val resetSuccessArgs: List<NamedNavArgument> = listOf(
			navArgument("USERNAME") { type = NavType.StringType }
		)
		composable(
			route = "reset_success/{USERNAME}",
			arguments = resetSuccessArgs
		) {
			// The caller's completion callback is handed to this screen unchanged.
			ValueChangeScreen(onValueChange = onDone)(this, it)
		}
	}
}
