/*
 * Shows the pharmacy signup form inside an overlay and reacts to events the view model emits.
 * ConnectPharmacyScreen keeps saveable loading and error state, passes the error states to the
 * form and bundles them into ConnectPharmacyUiState for ConnectPharmacyEffect.
 * ConnectPharmacyEffect then sets loading, fills in error text, forwards verification options to
 * onSubmit, or shows a success toast and dismisses. A separate one-time effect sends a form-start
 * analytics event about a second after the screen first appears.
 */
package app.biometric

import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.bridge.invokeWith
import app.flow.util.rememberUiState
import app.flow.util.showToast
import app.message.ConnectPharmacyUiState
import app.pharmacy.signup.PharmacySignupScreen
import app.ui.components.OverlayContainer
import app.ui2.Route2
import util.CollectionsUtil
import app.verification.toVerificationOption
import account.auth.pharmacySignupStartParams
import analytics2.AnalyticsEvent
import com.eldenex.android.R
import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem
import com.eldenex.feature.authentication.viewmodel.PharmacySignupViewModel
import kotlinx.coroutines.delay

@Composable
fun ConnectPharmacyEffect(
    errorDetails: ConnectPharmacyUiState,
    effect: Any?,
    isLoading:MutableState<Boolean>,
    onSubmit: (String, String, String, List<VerificationOptionItem>, UserDetails) -> Unit = EffectSubmitDefault,
    onDismiss: () -> Unit = EffectDismissDefault
) {
    val context = LocalContext.current
    // Keyed on the event value, so the block restarts only when the event changes; an equal event
    // arriving twice in a row does not run again.
    LaunchedEffect(key1 = effect) {
        when (effect) {
            PharmacySignupViewModel.PharmacySignupEvent.Loading -> {
                isLoading.value = true
            }

            is PharmacySignupViewModel.PharmacySignupEvent.ConnectPharmacyFailure -> {
                // Shows the error and stops loading; a null throwable message is stored as the
                // text "null" because toString is called on the nullable value.
                errorDetails.showError.value = true
                isLoading.value = false
                errorDetails.errorMessage.value = effect.throwable.message.toString()
                // If the holder's details state is null, nothing is assigned; null details from
                // the event become an empty list.
                errorDetails.errorMessageDetails?.value = effect.errorMessageDetails ?: arrayListOf()
            }

            is PharmacySignupViewModel.PharmacySignupEvent.YourInformationSuccessful -> {
                isLoading.value = false
                val options = effect.options.options.map {
                    it.toVerificationOption()
                }
                // Arguments go in this order: request id, user name (null becomes ""),
                // verification flow, converted options, and a UserDetails with both fields null.
                onSubmit.invoke(
                    effect.options.requestId,
                    effect.options.userName.orEmpty(),
                    effect.verificationFlow,
                    options, UserDetails(null, null)
                )
            }

            is PharmacySignupViewModel.PharmacySignupEvent.Idle->{
                isLoading.value = false
                // On Idle, loading stops and a long toast is shown; onDismiss runs only after
                // showToast returns.
                showToast(
                    context = context,
                    text = context.getString(R.string.connect_pharmacy_success_manage_prescriptions),
                    length = Toast.LENGTH_LONG
                ).also {
                    onDismiss()
                }

            }
            // Handle other effects if necessary
            else -> {}
        }
    }
}

@Composable
fun ConnectPharmacyScreen(
    savedInstanceState: Bundle?,
    model: PharmacySignupViewModel = hiltViewModel(),
    onSubmit: (String, String, String, List<VerificationOptionItem>, UserDetails) -> Unit = ScreenSubmitDefault,
    onDismiss: () -> Unit = ScreenDismissDefault,
    onSecondaryDismiss: () -> Unit = ScreenSecondaryDismissDefault,
    scannedPrescriptionNumber: String
) {
    // Holds the latest event collected from the view model's event flow and drives
    // ConnectPharmacyEffect.
    val effect = rememberUiState(model.eventFlow)
    // Saveable, so loading and error values survive the activity being recreated.
    val isLoading = rememberSaveable { mutableStateOf(false) }
    val showError = rememberSaveable { mutableStateOf(false) }
    val errorMessage = rememberSaveable { mutableStateOf("") }
    val errorMessageList = rememberSaveable {
        mutableStateOf<List<String>>(ArrayList())
    }
    OverlayContainer.showOverlay(loading = isLoading.value) {
        // The remembered ActionWrapper is keyed on onSecondaryDismiss, so the form gets the same
        // wrapper instance across recompositions until the callback changes.
        PharmacySignupScreen(
            savedInstanceState,
            showError,
            errorMessage,errorMessageList,
            model,
            onSecondaryDismiss = remember(onSecondaryDismiss) { ActionWrapper(onSecondaryDismiss) },
            scannedPrescriptionNumber
        )
    }
    // The same MutableState objects given to the form are passed here, so errors the effect writes
    // show up in the form.
    ConnectPharmacyEffect(
        ConnectPharmacyUiState( showError, errorMessage,errorMessageList),
        effect.value, isLoading, onSubmit, onDismiss
    )
    // Report the form start once, after a short delay
    LaunchedEffect(Unit) {
        // Waits 1000 ms; if the screen leaves composition first, the coroutine is cancelled and no
        // analytics event is sent.
        delay(1000)
        val eventsParam = CollectionsUtil.singleEventMap("event2")
        val eventVars = pharmacySignupStartParams("your information")
        // Builds a "formstart" event from the "your information" step parameters and the single
        // "event2" map, then sends it through the view model's analytics.
        val event = AnalyticsEvent("formstart", eventVars, eventsParam)
        model.analytics.invokeWith(event)
    }
}
