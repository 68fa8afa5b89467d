/*
 * Shows the password sign-in view and turns the view model's events into UI state and navigation
 * callbacks. User actions from SignInPasswordView go to handler objects that start work on the
 * view model, and the result comes back through model.eventFlow, whose latest value
 * HandleSignInEffects reacts to. The two functions share four state holders. The error flag, the
 * message and the detail list are kept across recreation by rememberSaveable, while the progress
 * flag is kept only by remember. HandleSignInEffects writes all four, and SignInPasswordScreen
 * reads the progress flag for the overlay.
 */
package app.biometric

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem
import com.eldenex.feature.authentication.viewmodel.SignInPasswordViewModel
import com.eldenex.feature.authentication.viewmodel.SignInPasswordViewModel.SignInPasswordEvent
import app.ui.components.OverlayContainer
import app.message.ConnectPharmacyUiState
import app.verification.toVerificationOption
import app.ui2.Route2
import app.flow.util.rememberFlowState

@Composable
fun SignInPasswordScreen(
    model: SignInPasswordViewModel = hiltViewModel(),
    onSignInClick: (user: String, password: String, isRemember: Boolean, useFaceID: Boolean) -> Unit = NoOpStringBoolCallback,
    onBackClick: () -> Unit = NoOpAction,
    onForgotPasswordClick: (
        requestId: String,
        userName: String,
        verificationFlow: String,
        options: List<VerificationOptionItem>,
        userDetails: UserDetails
    ) -> Unit,
) {
    // This value is the LaunchedEffect key in HandleSignInEffects, so event handling reruns only
    // when it changes; an event equal to the previous one triggers nothing.
    val effect = rememberFlowState(model.eventFlow).value

    val showError = rememberSaveable(init = FalseStateFactory)
    val errorMessage = rememberSaveable(init = EmptyStringStateFactory)
    val errorMessageDetails = rememberSaveable(init = EmptyListStateFactory)
    // This flag is not saveable: after recreation it starts at false until the next Idle event
    // sets it.
    val isProgressStarted = remember { mutableStateOf(false) }

    OverlayContainer.showOverlay(isProgressStarted.value) {
        // The screen's own onSignInClick and onForgotPasswordClick are not passed in here. The
        // handlers below only start view-model work, and those outer callbacks run from
        // HandleSignInEffects once the matching event arrives.
        SignInPasswordView(
            errorDetails = ConnectPharmacyUiState(
                showError = showError,
                errorMessage = errorMessage,
                errorMessageDetails = errorMessageDetails
            ),
            authenticationType = model.authenticationType,
            viewModel = model,
            onUsernameEdit = ForgotPasswordTrackingAction(
                viewModel = model,
                onComplete = onBackClick
            ),
            onForgotPasswordClick = UsernameSubmitHandler(
                viewModel = model
            ),
            saveCredentials = model.rememberLoggedIn,
            signInClick = PasswordSubmitHandler(
                viewModel = model
            ),
        )
    }
    HandleSignInEffects(
        showError = showError,
        errorMessage = errorMessage,
        errorMessageDetails = errorMessageDetails,
        effect = effect,
        isLoading = isProgressStarted,
        onSignInClick = onSignInClick,
        onForgotPasswordClick = onForgotPasswordClick
    )
}

@Composable
fun HandleSignInEffects(
    showError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    errorMessageDetails: MutableState<List<String>>? = null,
    effect: Any?,
    isLoading: MutableState<Boolean>,
    onSignInClick: (user: String, password: String, isRemember: Boolean, useFaceID: Boolean) -> Unit,
    onForgotPasswordClick: (
        requestId: String,
        userName: String,
        verificationFlow: String,
        options: List<VerificationOptionItem>,
        userDetails: UserDetails
    ) -> Unit,
) {
    LaunchedEffect(effect) {
        // effect is Any?, so null or any unlisted type matches no branch and changes nothing.
        when (effect) {
            is SignInPasswordEvent.SignInSuccess -> {
                isLoading.value = false
                onSignInClick(
                    effect.userName, effect.password,
                    effect.isBiometricEnabled, effect.useBiometric
                )
            }

            is SignInPasswordEvent.SignInFailure -> {
                isLoading.value = false
                showError.value = true
                // A null message becomes the text "null", not an empty string.
                errorMessage.value = effect.throwable.message.toString()
                // Missing details reset the list to empty, so details from an earlier failure do
                // not remain; with a null holder, nothing is written.
                effect.errorMessageDetails?.let {
                    errorMessageDetails?.value = it
                } ?: kotlin.run {
                    errorMessageDetails?.value = arrayListOf()
                }
            }

            is SignInPasswordEvent.GettingPasswordOptionsSuccess -> {
                isLoading.value = false
                onForgotPasswordClick(
                    effect.options.requestId,
                    effect.options.userName.orEmpty(),
                    effect.verificationFlow,
                    effect.options.options
                        .map { item -> item.toVerificationOption() },
                    UserDetails(null, null)
                )
            }

            is SignInPasswordEvent.Idle -> {
                // Idle is the only event that turns the progress flag on; each of the other
                // handled events turns it off.
                isLoading.value = true
            }
        }
    }
}
