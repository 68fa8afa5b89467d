/*
 * Takes a login result as two flags, stores both in Compose state, and after a successful login
 * reads the view model's account status to pick a follow-up. If the user is neither a guest nor
 * logged in, it goes to the login screen. If the user is logged in but not enrolled in wellness,
 * it sends the wellness signup auth event. Any other status leads to nothing more.
 */
package rewards4

import account.auth.AuthIntent
import androidx.compose.runtime.MutableState
import app.auth.interactor.AuthEventInteractor
import com.eldenex.feature.rewards.viewmodel.CouponDetailsViewModel
import app.dialog.DialogUtils

/**
 * This class handles login state changes for coupon details.
 */
class CouponLoginStateUpdater(
    val loggedInState: MutableState<Boolean>,
    val signupState: MutableState<Boolean>,
    val viewModel: CouponDetailsViewModel,
    val navigateToLoginScreen: (Boolean, Boolean) -> Unit
) : (Boolean, Boolean) -> Unit {

    override fun invoke(loggedIn: Boolean, newAccount: Boolean) {
        // Both flags are written before the branch, so observers see them even when loggedIn is
        // false and no follow-up runs.
        loggedInState.value = loggedIn
        signupState.value = newAccount

        if (loggedIn) {
            handleLoginState(viewModel, navigateToLoginScreen)
        }
    }

    private fun handleLoginState (
        viewModel: CouponDetailsViewModel,
        navigateToLoginScreen: (Boolean, Boolean) -> Unit
    ) {
        when {
            // Only the first matching branch runs; the navigation callback always gets false for
            // both arguments here.
            !viewModel.loggedInState().isGuestLoggedIn && !viewModel.loggedInState().isLoggedIn -> {
                navigateToLoginScreen(false, false)
            }
            viewModel.loggedInState().isLoggedIn && !viewModel.loggedInState().isEnrolledInWellness -> {
                DialogUtils.invokeWith(
                    viewModel.authEventInteractor,
                    AuthEventInteractor
                        .Params(AuthIntent.SHOW_WELLNESS_SIGNUP)
                )
            }
        }
    }
}
