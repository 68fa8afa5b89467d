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
import app.analytics.invokeWith
import app.flow.util.collectAsUiState
import app.flow.util.showToast
import app.state.CodeResult
import app.ui.components.OverlayContainer
import app.util.eventMapOf
import com.eldenex.android.R
import com.eldenex.feature.authentication.viewmodel.AccountVerificationCodeViewModel
import com.eldenex.feature.authentication.viewmodel.AccountVerificationCodeViewModel.VerificationState
import verification.callbacks.VerificationViewActions

@Composable
fun AccountVerificationCodeScreen(
    model: AccountVerificationCodeViewModel = hiltViewModel(),
    onVerificationCompleted: () -> Unit = {},
    onCodeVerified: (firstName: String, lastName: String?, phone: String) -> Unit = { _, _, _ -> },
    goToVerificationOptionsScreen: () -> Unit = {},
    onDone: () -> Unit = {},
) {
    // Loading is the starting value, so the overlay begins hidden until a Resending or Cancelled
    // state arrives.
    val state by model.codeFlow.collectAsUiState(initial = VerificationState.Loading)
    // These flags are owned here and shared by reference with the content and the effects so both
    // sides see the same values.
    val isLoading = remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    val errorMsg = remember { mutableStateOf("") }

    OverlayContainer(isLoading.value) {
        // The eligibility flag picks the whole body: voice-call users never see the code entry
        // field, and the effect below starts their verification automatically.
        if (model.isVoiceCallEligible) {
            VoiceCallContent {
                model.initiateVoiceCall()
            }
        } else {
            CodeVerificationContent(
                model = model,
                showError = showError,
                errorMessage = errorMsg,
                selectedOption = model.selectedOption.value,
                onSubmit = { verificationCode ->
                    model.verifyCode(verificationCode)
                }, onResendMessage = {
                    onDone()
                    when (model.verificationFlow) {
                        "rewards_linking" -> {
                            model.analytics.invokeWith(
                                AnalyticsEvent(
                                    "linktracking",
                                    hashMapOf(
                                        "eVar7" to "resend|enter the verification code|rewards signup form",
                                    ),
                                    eventMapOf("event64")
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
                                    eventMapOf("event64")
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
                                    eventMapOf("event64")
                                )
                            )
                        }
                        "forgot_password" -> {
                            model.analytics.invokeWith(
                                AnalyticsEvent(
                                    "linktracking",
                                    hashMapOf(
                                        "eVar7" to "Resend|Enter the verification code|step4: reset password text code",
                                    ),
                                    eventMapOf("event64")
                                )
                            )
                        }
                    }

                })
        }
    }
    // Placed outside the overlay so state handling keeps running whichever content branch is
    // shown.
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

    // Keyed on Unit so the voice-call check runs once per entry into composition, not on every
    // recomposition or state change.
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
    state: CodeResult,
    isLoading: MutableState<Boolean>,
    verificationViewActions: VerificationViewActions = VerificationViewActions()
) {
    val context = LocalContext.current
    // Restarts whenever the collected state changes; re-emitting an equal state value does not
    // rerun these actions, so a second identical failure leaves the current error shown.
    LaunchedEffect(state) {
        when (state) {
            VerificationState.Resending -> isLoading.value = true

            VerificationState.Loading -> isLoading.value = false

            // Cancelled keeps the overlay up rather than clearing it; only a later state that sets
            // isLoading to false removes the spinner.
            VerificationState.Cancelled -> isLoading.value = true

            is VerificationState.Idle -> {
                isLoading.value = false
                verificationViewActions.onVerificationCompleted()
            }

            is VerificationState.Failure -> {
                isLoading.value = false
                showError.value = true
                // A throwable with no message yields the literal text "null" here rather than an
                // empty message.
                errorMessage.value = state.throwable.message.toString()
                // Voice-call failures leave the code screen entirely, since there is no code entry
                // to retry against.
                if (model.isVoiceCallEligible) {
                    verificationViewActions.goToVerificationOptionsScreen()
                }

            }

            is VerificationState.CodeVerified -> {
                isLoading.value = false
                verificationViewActions.onCodeVerified(
                    state.firstName,
                    state.lastName,
                    state.phone
                )
            }

            is VerificationState.CodeResent -> {
                isLoading.value = false
                showToast(
                    length = Toast.LENGTH_LONG,
                    context = context,
                    text = context.getString(R.string.rewards_acc_linked_success),
                )
                // Here completion runs before tracking, while the Completed branch tracks first;
                // keep this in mind if completion navigates away and tears down the model.
                verificationViewActions.onVerificationCompleted()
                model.trackFormComplete()
            }

            is VerificationState.Completed -> {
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
