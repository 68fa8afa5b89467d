package passwordreset

import androidx.navigation.NavType
import app.dialog.DialogUtils
import app.verification.ui.AccountVerificationCodeScreen
import app.auth.verification.AccountVerificationOptionsScreen
import h2.d_2
import k6.b0_2
import m6.q_2
import passwordreset2.PasswordResetActions
import uf.TextSanitizer

/**
 * Registers the code entry destination. Every placeholder in the route needs a matching argument
 * below, or navigation cannot fill it.
 */
fun b0_2.addCodeValidationRoute(
    actions: PasswordResetActions,
    bottomSheetTitle: String? = "",
    onVerificationCompleted: () -> Unit = NoOpCallback
) {
    // Argument order here differs from the query order in the route; matching is by name, so order
    // does not matter.
    q_2.b(
        this,
        route = "code_validation" +
                "?PASSWORD_RESET_REQUEST_ID={PASSWORD_RESET_REQUEST_ID}" +
                "&USERNAME={USERNAME}" +
                "&VERIFICATION_FLOW={VERIFICATION_FLOW}" +
                "&PASSWORD_RESET_OPTIONS={PASSWORD_RESET_OPTIONS}" +
                "&USER_DETAILS={USER_DETAILS}",

        arguments = DialogUtils.listOfElements(
            TextSanitizer.navArgument("PASSWORD_RESET_REQUEST_ID", RequestIdArg),
            TextSanitizer.navArgument("USERNAME", UsernameArg),
            TextSanitizer.navArgument("PASSWORD_RESET_OPTIONS", ResetOptionsArg),
            TextSanitizer.navArgument("VERIFICATION_FLOW", VerificationFlowArg),
            TextSanitizer.navArgument("BOTTOM_SHEET_TITLE") { builder ->
                builder.type = NavType.StringType
                // Taken from the caller when the graph is built, so each back stack entry gets the
                // same title unless the navigating route overrides it.
                builder.defaultValue = bottomSheetTitle
            },
            TextSanitizer.navArgument(
                "USER_DETAILS",
                UserDetailsArg
            )
        )
    ) {
        // A null-free callback is always passed, since the default is the shared no-op.
        AccountVerificationCodeScreen(
            onSuccessfulVerification = onVerificationCompleted,
            onNavigateToCreatePassword = actions.navigateToPasswordCreate,
            onClearVerificationFailure = actions.clearVerificationFailure,
            onNavigateUp = actions.navigateUp
        )
    }
}

/**
 * Registers the options destination; bottomSheetTitle has no default here, so callers must pass
 * it, null included.
 */
fun b0_2.addResetOptionsRoute(actions: PasswordResetActions, bottomSheetTitle: String?) {
    q_2.b(
        this,
        route = "reset_options" +
                "?PASSWORD_RESET_REQUEST_ID={PASSWORD_RESET_REQUEST_ID}" +
                "&USERNAME={USERNAME}" +
                "&PASSWORD_RESET_OPTIONS={PASSWORD_RESET_OPTIONS}" +
                "&VERIFICATION_FLOW={VERIFICATION_FLOW}" +
                "&USER_DETAILS={USER_DETAILS}",
        arguments = DialogUtils.listOfElements(
            TextSanitizer.navArgument("PASSWORD_RESET_REQUEST_ID", RequestIdOptionsArg),
            TextSanitizer.navArgument("USERNAME", UsernameOptionsArg),
            TextSanitizer.navArgument("IS_VERIFICATION_FAILURE", VerificationFailureArg),
            TextSanitizer.navArgument("PASSWORD_RESET_OPTIONS", ResetOptionsFlagArg),
            TextSanitizer.navArgument("VERIFICATION_FLOW", VerificationFlowOptionsArg),
            TextSanitizer.navArgument("BOTTOM_SHEET_TITLE") { builder ->
                builder.type = NavType.StringType
                // A null title is allowed as the default because the parameter type is nullable.
                builder.defaultValue = bottomSheetTitle
            },
            TextSanitizer.navArgument(
                "USER_DETAILS",
                UserDetailsOptionsArg
            )
        )
    ) {
        // IS_VERIFICATION_FAILURE is not in the route, so it only comes from its false default or
        // from state written to the entry.
        AccountVerificationOptionsScreen(
            // Verification failure flag kept on the back stack entry, observed as state
            isVerificationFailure = d_2.e(
                it.d().c(null, "IS_VERIFICATION_FAILURE", false)
            ).value,
            navigateToCodeValidation = actions.navigateToCodeValidation,
            onClearVerificationFailure = actions.clearPrescriptionLabel,
        )
    }
}
