package passwordreset2

import androidx.navigation.NavController
import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem
import com.eldenex.feature.authentication.navigation.navtype.VerificationOptionsNav
import json.toJson

/**
 * Built once per NavHost through remember, so the lambdas keep the same controller for the graph's
 * lifetime.
 */
class PasswordResetActions(navController: NavController) {

	/**
	 * Navigates to the reset options screen.
	 */
	val navigateToResetOptions:
		(String, String?, String?, List<VerificationOptionItem>, UserDetails) -> Unit =
		{ requestId, userName, flow, options, userDetails ->

			// The flag is read from the previous entry but not used here.
			val selectedPrescription: Boolean? =
				navController.previousBackStackEntry
					?.savedStateHandle?.get("SELECT_PRESCRIPTION_LABEL")
			val resetOptions = VerificationOptionsNav(options).toJson()
			val userDetailsJson: String? = userDetails.toJson()
			val path = buildString {
				// Values are interpolated without URL encoding, so a JSON payload or name
				// containing "&", "?" or "#" changes how the route's query is parsed.
				append("reset_options?")
				append("PASSWORD_RESET_REQUEST_ID=$requestId&")
				// A null userName or flow is written as the literal text "null", not omitted.
				append("USERNAME=$userName&")
				append("VERIFICATION_FLOW=$flow&")
				append("PASSWORD_RESET_OPTIONS=$resetOptions&")
				// Last pair takes no trailing "&"; a field added after it must add the separator
				// here.
				append("USER_DETAILS=$userDetailsJson")
			}
			navController.navigate(path)
		}

	/**
	 * Navigates to the code validation screen for a selected option.
	 */
	val navigateToCodeValidation:
		(String, VerificationOptionItem, String?, String?, UserDetails?) -> Unit =
		{ requestId, option, userName, flow, userDetails ->

			// The flag is read from the previous entry but not used here.
			val verificationFailure: Boolean? =
				navController.previousBackStackEntry
					?.savedStateHandle?.get("IS_VERIFICATION_FAILURE")
			val optionItem = option.toJson()
			val userDetailsJson = userDetails?.toJson()
			val path = buildString {
				append("code_validation?")
				append("PASSWORD_RESET_REQUEST_ID=$requestId&")
				append("USERNAME=$userName&")
				append("VERIFICATION_FLOW=$flow&")
				// The single chosen option travels under the same key the options screen uses for
				// the full list.
				append("PASSWORD_RESET_OPTIONS=$optionItem&")
				// A null userDetails produces "USER_DETAILS=null" in the route.
				append("USER_DETAILS=$userDetailsJson")
			}
			navController.navigate(path)
		}

	/**
	 * Flags a verification failure on the current back stack entry and
	 * pops it.
	 */
	val clearVerificationFailure: () -> Unit = {
		navController.currentBackStackEntry?.savedStateHandle
			?.set("IS_VERIFICATION_FAILURE", true)
		navController.popBackStack()
	}

	/**
	 * Flags the selection of the prescription label on the current back
	 * stack entry and pops it.
	 */
	val clearPrescriptionLabel: () -> Unit = {
		navController.currentBackStackEntry?.savedStateHandle
			?.set("SELECT_PRESCRIPTION_LABEL", true)
		navController.popBackStack()
	}

	/**
	 * Navigates up one screen.
	 */
	val navigateUp: () -> Unit = {
		navController.navigateUp()
	}

	/**
	 * Navigates to the reset success screen.
	 */
	val navigateToResetSuccess: (String) -> Unit = { userName ->
		navController.navigate("reset_success/$userName")
	}

	/**
	 * Navigates to the password create screen.
	 */
	val navigateToPasswordCreate: (String, String?, String) -> Unit =
		{ requestId, userName, serviceToken ->
			val path = buildString {
				append("password_create")
				append("/")
				// Each value fills one path segment, so a "/" inside requestId, userName or
				// serviceToken shifts the later segments.
				append("$requestId/$userName/$serviceToken")
			}
			navController.navigate(path)
		}
}
