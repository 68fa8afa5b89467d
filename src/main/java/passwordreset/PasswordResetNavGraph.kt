/*
 * Registers two password-reset destinations on a NavGraphBuilder, each with a query-string route
 * and typed arguments built from the argument objects in this package. The code validation
 * destination shows AccountVerificationCodeScreen and the reset options destination shows
 * AccountVerificationOptionsScreen. Both wire the screen callbacks to members of the shared
 * PasswordResetActions, so the flow moves between screens through those actions.
 */
package passwordreset

import androidx.navigation.NavType
import androidx.compose.runtime.collectAsState
import app.verification.ui.AccountVerificationCodeScreen
import app.auth.verification.AccountVerificationOptionsScreen
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import passwordreset2.PasswordResetActions
import androidx.navigation.navArgument

/**
 * onVerificationCompleted defaults to the shared do-nothing NoOpCallback, so callers that don't
 * need the event can leave it out.
 */
fun NavGraphBuilder.addCodeValidationRoute(
    actions: PasswordResetActions,
    bottomSheetTitle: String? = "",
    onVerificationCompleted: () -> Unit = NoOpCallback
) {
    composable(
        route = "code_validation" +
                "?PASSWORD_RESET_REQUEST_ID={PASSWORD_RESET_REQUEST_ID}" +
                "&USERNAME={USERNAME}" +
                "&VERIFICATION_FLOW={VERIFICATION_FLOW}" +
                "&PASSWORD_RESET_OPTIONS={PASSWORD_RESET_OPTIONS}" +
                "&USER_DETAILS={USER_DETAILS}",

        arguments = listOf(
            navArgument("PASSWORD_RESET_REQUEST_ID", RequestIdArg),
            navArgument("USERNAME", UsernameArg),
            navArgument("PASSWORD_RESET_OPTIONS", ResetOptionsArg),
            navArgument("VERIFICATION_FLOW", VerificationFlowArg),
            navArgument("BOTTOM_SHEET_TITLE") { val builder = this
                // BOTTOM_SHEET_TITLE is declared outside the route template and takes the
                // bottomSheetTitle passed to this builder as its default.
                builder.type = NavType.StringType
                builder.defaultValue = bottomSheetTitle
            },
            navArgument(
                "USER_DETAILS",
                UserDetailsArg
            )
        )
    ) {
        // A verified code moves on to password creation, returning to the options calls
        // clearVerificationFailure, and done navigates up.
        AccountVerificationCodeScreen(
            onVerificationCompleted = onVerificationCompleted,
            onCodeVerified = actions.navigateToPasswordCreate,
            goToVerificationOptionsScreen = actions.clearVerificationFailure,
            onDone = actions.navigateUp
        )
    }
}

/**
 * Unlike the code validation route, bottomSheetTitle has no default here, and the title argument
 * is marked nullable so a null title can serve as its default.
 */
fun NavGraphBuilder.addResetOptionsRoute(actions: PasswordResetActions, bottomSheetTitle: String?) {
    composable(
        route = "reset_options" +
                "?PASSWORD_RESET_REQUEST_ID={PASSWORD_RESET_REQUEST_ID}" +
                "&USERNAME={USERNAME}" +
                "&PASSWORD_RESET_OPTIONS={PASSWORD_RESET_OPTIONS}" +
                "&VERIFICATION_FLOW={VERIFICATION_FLOW}" +
                "&USER_DETAILS={USER_DETAILS}",
        arguments = listOf(
            navArgument("PASSWORD_RESET_REQUEST_ID", RequestIdOptionsArg),
            navArgument("USERNAME", UsernameOptionsArg),
            navArgument("IS_VERIFICATION_FAILURE", VerificationFailureArg),
            navArgument("PASSWORD_RESET_OPTIONS", ResetOptionsFlagArg),
            navArgument("VERIFICATION_FLOW", VerificationFlowOptionsArg),
            navArgument("BOTTOM_SHEET_TITLE") { val builder = this
                builder.type = NavType.StringType
                builder.nullable = true
                builder.defaultValue = bottomSheetTitle
            },
            navArgument(
                "USER_DETAILS",
                UserDetailsOptionsArg
            )
        )
    ) {
        // The failure flag is read under the same key as the IS_VERIFICATION_FAILURE argument,
        // starts at false, and is passed as isLoading; closing calls clearPrescriptionLabel.
        AccountVerificationOptionsScreen(
            // Verification failure flag kept on the back stack entry, observed as state
            isLoading = it.savedStateHandle.getStateFlow("IS_VERIFICATION_FAILURE", false).collectAsState().value,
            onOptionSelected = actions.navigateToCodeValidation,
            onClose = actions.clearPrescriptionLabel,
        )
    }
}
