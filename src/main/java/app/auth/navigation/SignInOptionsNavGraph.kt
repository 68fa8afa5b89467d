/*
 * Registers the sign-in options, guest sign-in and congratulation destinations, each with a
 * bottom-sheet title defaulting to the customer sign-in label. A successful guest sign-in
 * navigates to the congratulation screen and clears the back stack through sign_in_options.
 * Finishing the congratulation screen then calls onGuestSignInCompleted. Content objects are
 * created once per invoke and reused by every composition of their destination.
 */
package app.auth.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.eldenex.feature.authentication.viewmodel.SignInOptionViewModel

class SignInOptionsNavGraph(
    private val navController: NavHostController,
    private val customerSignInLabel: String,
    private val signInOptionViewModel: SignInOptionViewModel,
    private val onGuestSignInCompleted: () -> Unit
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        val signInOptionsContent = SignInOptionsScreen(
            navController = navController,
            viewModel = signInOptionViewModel
        )
        builder.composable(
            route = "sign_in_options",
            arguments = listOf(
                navArgument(
                    "BOTTOM_SHEET_TITLE",
                    SignInOptionsTitleNavArg(
                        customerSignInLabel
                    )
                )
            )
        ) { signInOptionsContent(this, it) }
        // Wraps the guest screen; its success handler navigates with SignInOptionsNavBuilder, so
        // the options screen is no longer on the back stack once the congratulation screen shows.
        val guestSignInContent = NavigateToCongratulationComposable(navController)
        builder.composable(
            route = "guest_sign_in",
            arguments = listOf(
                navArgument(
                    "BOTTOM_SHEET_TITLE",
                    GuestSignInTitleNavArg(
                        customerSignInLabel
                    )
                )
            )
        ) { guestSignInContent(this, it) }

        // Finishing the success screen hands control to the caller's onGuestSignInCompleted.
        val congratulationContent = CongratulationComposable(
            onDone = onGuestSignInCompleted
        )
        builder.composable(
            route = "congratulation_screen",
            arguments = listOf(
                navArgument(
                    "BOTTOM_SHEET_TITLE",
                    CongratulationTitleNavArg(
                        customerSignInLabel
                    )
                )
            )
        ) { congratulationContent(this, it) }
    }

}
