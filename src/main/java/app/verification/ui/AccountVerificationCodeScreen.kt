/*
 * Renders the account verification code step and reacts to the view model's confirmation state.
 * The confirmation state comes from the model's code flow, and three remembered holders (loading
 * flag, error flag, error text) are shared by the content composables and CodeVerificationEffects.
 * User input goes to the model as code entry, resend or voice call. The model emits new states,
 * and the effects composable turns each one into overlay changes, error display, toasts, tracking
 * and navigation callbacks. Accounts eligible for a voice call get a voice call prompt instead of
 * the code form, and the voice call check starts once on first composition.
 */
package app.verification.ui

import android.widget.Toast
import analytics2.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.bridge.invokeWith
import androidx.compose.runtime.collectAsState
import app.flow.util.showToast
import app.ui.components.OverlayContainer
import util.eventsOf
import com.eldenex.android.R
import com.eldenex.feature.authentication.viewmodel.verifyVoiceCall
import com.eldenex.feature.authentication.viewmodel.AccountVerificationCodeViewModel
import com.eldenex.feature.authentication.viewmodel.AccountVerificationCodeViewModel.CodeConfirmationState
import verification.callbacks.VerificationViewActions

@Composable
fun AccountVerificationCodeScreen(
    model: AccountVerificationCodeViewModel = hiltViewModel(),
    onVerificationCompleted: () -> Unit = {},
    onCodeVerified: (firstName: String, lastName: String?, phone: String) -> Unit = { _, _, _ -> },
    goToVerificationOptionsScreen: () -> Unit = {},
    onDone: () -> Unit = {},
) {
    // Starts as Loading until the flow emits, so the overlay begins hidden, because the effects
    // below clear isLoading on Loading.
    val state by model.codeFlow.collectAsState(initial = CodeConfirmationState.Loading)
    // These holders survive recomposition, and the same instances go to both the content and the
    // effects, so a spinner or error set by one side is seen by the other.
    val isLoading = remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    val errorMsg = remember { mutableStateOf("") }

    OverlayContainer(isLoading.value) {
        // Read on every composition, this flag picks one of two exclusive UIs. The same flag also
        // gates the first-launch voice check and the navigation away on failure.
        if (model.isVoiceCallEligible) {
            VoiceCallContent {
                model.initiateVoiceCall()
            }
        } else {
            // The phone number shown is whatever the model's selected option holds at composition
            // time.
            CodeVerificationContent(
                viewModel = model,
                showError = showError,
                errorMessage = errorMsg,
                phoneNumber = model.selectedOption.value,
                onCodeChanged = { verificationCode ->
                    model.verifyCode(verificationCode)
                }, onResendClick = {
                    onDone()
                    when (model.verificationFlow) {
                        "rewards_linking" -> {
                            // onDone runs before any tracking, and a verificationFlow value that
                            // matches none of these four branches sends no event. Each branch
                            // sends a linktracking event with event64 and an eVar7 label shaped as
                            // action|step|form, where only the form part differs. For example,
                            // rewards_linking yields "resend|enter the verification code|rewards
                            // signup form".
                            model.analytics.invokeWith(
                                AnalyticsEvent(
                                    "linktracking",
                                    hashMapOf(
                                        "eVar7" to "resend|enter the verification code|rewards signup form",
                                    ),
                                    eventsOf("event64")
                                )
                            )
                        }
                        "pharmacy_linking" -> {
                            model.analytics.invokeWith(
                                AnalyticsEvent(
                                    "linktracking",
                                    hashMapOf(
                                        "eVar7" to "resend|enter the verification code|new pharmacy signup form",
                                    ),
                                    eventsOf("event64")
                                )
                            )
                        }
                        "pharmacy_minor_linking" -> {
                            model.analytics.invokeWith(
                                AnalyticsEvent(
                                    "linktracking",
                                    hashMapOf(
                                        "eVar7" to "resend|enter the verification code|pharmacy link family form ",
                                    ),
                                    eventsOf("event64")
                                )
                            )
                        }
                        "forgot_password" -> {
                            // The forgot-password label uses capitalised words and names a reset
                            // password step rather than a signup form.
                            model.analytics.invokeWith(
                                AnalyticsEvent(
                                    "linktracking",
                                    hashMapOf(
                                        "eVar7" to "Resend|Enter the verification code|step4: reset password text code",
                                    ),
                                    eventsOf("event64")
                                )
                            )
                        }
                    }

                })
        }
    }
    // These effects are composed outside the overlay, so they keep running whichever content
    // branch is shown. onDone is not among the bundled actions.
    CodeVerificationEffects(
        showError = showError,
        errorMessage = errorMsg,
        model = model,
        state = state,
        isLoading = isLoading,
        verificationViewActions = VerificationViewActions(
            onVerificationCompleted = onVerificationCompleted,
            onCodeVerified = onCodeVerified,
            goToVerificationOptionsScreen = goToVerificationOptionsScreen
        )
    )

    // Keyed on Unit, this runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        if (model.isVoiceCallEligible) {
            model.verifyVoiceCall()
        }
    }
}

/**
 * Handles the [state] changes that may arise while verifying the user's account verification code:
 *  1. Shows and hides the spinner overlay through [isLoading].
 *  2. On a failure, shows the error message through [showError] and [errorMessage] and, when the voice call
 *     verification is used, goes to the verification options screen.
 *  3. Once the code is verified, hands the returned details to [VerificationViewActions.onCodeVerified].
 *  4. Once the account is linked, shows a toast, tracks the form completion and finishes the verification.
 */
@Composable
fun CodeVerificationEffects(
    showError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    model: AccountVerificationCodeViewModel,
    state: CodeConfirmationState,
    isLoading: MutableState<Boolean>,
    verificationViewActions: VerificationViewActions = VerificationViewActions()
) {
    // The context is captured during composition because the effect block needs it for strings and
    // toasts.
    val context = LocalContext.current
    // Keyed on state, the block restarts whenever a state unequal to the previous one arrives. An
    // equal state emitted again does not rerun it.
    LaunchedEffect(state) {
        when (state) {
            // Resending, like Cancelled, leaves the spinner showing until a later state clears it.
            CodeConfirmationState.Resending -> isLoading.value = true

            CodeConfirmationState.Loading -> isLoading.value = false

            CodeConfirmationState.Cancelled -> isLoading.value = true

            is CodeConfirmationState.Idle -> {
                isLoading.value = false
                // Idle is treated as a finished verification.
                verificationViewActions.onVerificationCompleted()
            }

            is CodeConfirmationState.Failure -> {
                isLoading.value = false
                showError.value = true
                // Kotlin turns a null message into the text "null", so a throwable without a
                // message shows that word.
                errorMessage.value = state.throwable.message.toString()
                // The error flag is set before this navigation, so the error state is already
                // updated when the screen changes.
                if (model.isVoiceCallEligible) {
                    verificationViewActions.goToVerificationOptionsScreen()
                }

            }

            is CodeConfirmationState.CodeVerified -> {
                isLoading.value = false
                // The values are passed by position: requestId, userName and serviceToken fill the
                // callback's first, second and third parameters.
                verificationViewActions.onCodeVerified(
                    state.requestId,
                    state.userName,
                    state.serviceToken
                )
            }

            is CodeConfirmationState.CodeResent -> {
                isLoading.value = false
                showToast(
                    length = Toast.LENGTH_LONG,
                    context = context,
                    text = context.getString(R.string.rewards_acc_linked_success),
                )
                // Here completion is reported before tracking, while the Completed branch below
                // tracks first and then completes.
                verificationViewActions.onVerificationCompleted()
                model.trackFormComplete()
            }

            is CodeConfirmationState.Completed -> {
                // These are the same steps as CodeResent, but with the pharmacy success message.
                isLoading.value = false
                showToast(
                    length = Toast.LENGTH_LONG,
                    context = context,
                    text = context.getString(R.string.connect_pharmacy_success_manage_prescriptions),
                )
                model.trackFormComplete()
                verificationViewActions.onVerificationCompleted()

            }

            else -> Unit
        }
    }
}
