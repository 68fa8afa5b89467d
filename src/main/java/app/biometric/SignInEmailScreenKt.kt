/*
 * Builds the email sign-in screen and reacts to the view model's one-shot events. The form sits
 * inside an overlay that shows while isLoading is true. The form's submit calls
 * viewModel.isAccountExist, and the view model answers through eventFlow. SignInEmailScreenEffect
 * turns each event into loading or error state, a navigation callback, or a create-account dialog.
 * The same three error states are passed to both the form and the effect handler, so errors set by
 * events appear in the form. promptBiometricSignIn runs the device prompt and, on success, signs
 * in with the stored credentials; if the prompt cannot start, it turns biometric sign-in off.
 */
package app.biometric

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import account.auth.BiometricCredentials
import analytics2.AnalyticsEvent
import app.analytics.defaultContextData
import app.flow.util.getActivity
import app.flow.util.rememberUiState
import app.message.ConnectPharmacyUiState
import app.stepper.ConfirmationDialog
import util.eventsOf
import app.ui.components.OverlayContainer
import app.ui2.Route2
import app.dialog.DialogUtils
import tracking.EventTracking
import authentication.biometric.BiometricHelper
import com.eldenex.android.R
import com.eldenex.feature.authentication.viewmodel.SignInEmailViewModel
import kotlinx.coroutines.flow.update
import signin.AccountExistChecking
import signin.AccountExistFailed
import signin.AccountExistStatus
import signin.SignInFailure
import signin.SignInInProgress
import signin.state.SignInMode
import theme.BrandProvider

@Composable
fun SignInEmailScreen(
    viewModel: SignInEmailViewModel = hiltViewModel(),
    onAuthenticationCompleted: () -> Unit,
    onContinueClick: (
        isAccountExist: Boolean,
        userNameOrEmail: String,
        authenticationType: SignInMode,
        keepLoggedIn: Boolean
    ) -> Unit = NoOpRouteCallback,
) {

    // Null is the starting value, and a null effect falls to the else branch of the event handler.
    val effect = rememberUiState(viewModel.eventFlow, null)
    val isLoading = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf(false) }
    val errorText = remember { mutableStateOf("") }
    val errorList = rememberSaveable(init = EmptyListStateFactory)
    val uiState by viewModel.uiState.collectAsState()

    val context = LocalContext.current
    // The !! throws if no brand is provided in the composition.
    val brand = stringResource(id = BrandProvider.LocalBrand.current!!.strings.brandName)
    val somethingHasChangedText =
        stringResource(id = R.string.biometric_settings_changed)

    val overlayContent = @Composable {
        SignInScreen.showSignInForm(
            connectPharmacyUiState = ConnectPharmacyUiState(
                errorMessage,
                errorText,
                errorList
            ),
            authenticationType = viewModel.authenticationType,
            isBiometricEnabled = uiState.isBiometricEnabled && BiometricHelper.isBiometricAvailable(
                context
            ),
            userNameOrEmail = uiState.username,
            onBiometricSignInAction = {
                promptBiometricSignIn(
                    context,
                    brand,
                    viewModel,
                    errorMessage,
                    errorText,
                    isLoading,
                    somethingHasChangedText
                )
            },
            isMicroServiceEnabled = { userNameOrEmail, keepLoggedIn ->
                viewModel.isAccountExist(userNameOrEmail, keepLoggedIn)
            }
        )
    }
    // While isLoading is true the overlay covers the form, so the user cannot submit twice.
    OverlayContainer.showOverlay(isLoading.value, overlayContent)

    // New wrappers around the same state objects, so error writes made here show up in the form
    // built above.
    SignInEmailScreenEffect(
        viewModel,
        ConnectPharmacyUiState(
            errorMessage,
            errorText,
            errorList
        ),
        effect.value,
        isLoading,
        onContinueClick,
        onAuthenticationCompleted,
    )

    // Keyed on Unit, so this runs once when the screen enters composition and reads uiState only
    // at that moment. Later changes to the biometric setting do not prompt again.
    LaunchedEffect(Unit) {
        if (uiState.isBiometricEnabled && viewModel.authenticationType == SignInMode.SIGN_IN) {
            promptBiometricSignIn(
                context,
                brand,
                viewModel,
                errorMessage,
                errorText,
                isLoading,
                somethingHasChangedText
            )
        }
    }
}

/**
 * Maps each view model event to UI changes and owns the create-account dialog. isLoading and the
 * error states belong to the caller.
 */
@Composable
fun SignInEmailScreenEffect(
    viewModel: SignInEmailViewModel,
    errorDetails: ConnectPharmacyUiState,
    effect: Any?,
    isLoading: MutableState<Boolean>,
    onContinueClick: (Boolean, String, SignInMode, Boolean) -> Unit,
    onSignInSuccess: () -> Unit,
) {

    // These hold the last AccountExistStatus, because the dialog's confirm button runs after the
    // effect that opened it has finished.
    var isAccountExist by remember { mutableStateOf(false) }
    var showCreateAccountDialog by remember { mutableStateOf(false) }
    var userNameOrEmail by remember { mutableStateOf("") }
    var keepLoggedIn by remember { mutableStateOf(false) }

    if (showCreateAccountDialog) {
        val title = stringResource(R.string.create_your_account)
        val message = stringResource(R.string.create_your_account_description)
        // uppercase() with no argument uses the default locale.
        val continueAction = stringResource(id = R.string.continue_label).uppercase()
        val cancelAction = stringResource(R.string.cancel_label)
        // Closes the dialog and sends a "formstart" analytics event. It then routes onward in
        // CREATE_ACCOUNT mode, whatever mode the status had.
        val onCreateClick = {
            showCreateAccountDialog = false
            if (isAccountExist) {
                EventTracking.send(
                    viewModel.analytics,
                    AnalyticsEvent("formstart", defaultContextData(), eventsOf("event2"))
                )
            } else {
                // Without an existing account, sign-up form context is sent instead of the default
                // context data, including the view model's signInIntention.
                val events = eventsOf("event2")
                val contextData = hashMapOf("eVar4" to "app:form:sign-up", "eVar79" to "signup", "eVar67" to "step 1: sign in no validated email", "eVar173" to viewModel.signInIntention)
                EventTracking.send(
                    viewModel.analytics,
                    AnalyticsEvent("formstart", contextData, events)
                )
            }

            onContinueClick(
                isAccountExist,
                userNameOrEmail,
                SignInMode.CREATE_ACCOUNT,
                keepLoggedIn
            )
        }
        // remember keeps one lambda instance across recompositions.
        val onDismiss: () -> Unit = remember { { showCreateAccountDialog = false } }
        ConfirmationDialog(
            title = title,
            text = message,
            confirmButtonText = continueAction,
            dismissButtonText = cancelAction,
            onConfirm = onCreateClick,
            onDismiss = onDismiss
        )
    }


    // Restarts only when effect changes, so an event equal to the previous one is not handled
    // twice.
    LaunchedEffect(effect) {
        when (effect) {

            is AccountExistChecking -> {
                isLoading.value = true
            }

            is AccountExistStatus -> {
                isLoading.value = false
                isAccountExist = effect.isAccountExist
                userNameOrEmail = effect.userNameOrEmail
                keepLoggedIn = effect.keepLoggedIn
                // Example: SIGN_IN with no account opens the dialog. SIGN_IN with an account, or
                // any CREATE_ACCOUNT result, routes at once with the event's own mode.
                if (effect.authenticationType == SignInMode.SIGN_IN && !effect.isAccountExist) {
                    showCreateAccountDialog = true
                } else {
                    onContinueClick(
                        isAccountExist,
                        userNameOrEmail,
                        effect.authenticationType,
                        keepLoggedIn
                    )
                }
            }

            is AccountExistFailed -> {
                isLoading.value = false
                errorDetails.showError.value = true
                // toString() turns a missing message into the text "null".
                errorDetails.errorMessage.value = effect.throwable.message.toString()
                // The safe call skips this when there is no details state, and a null list becomes
                // empty so earlier details are cleared.
                errorDetails.errorMessageDetails?.value =
                    effect.errorMessageDetails ?: mutableListOf()
            }

            is SignInInProgress -> {
                // SignInInProgress counts as completion: loading stops and the success callback
                // runs.
                isLoading.value = false
                onSignInSuccess()
            }

            is SignInFailure -> {
                // Same error handling as AccountExistFailed; the error flag is set last.
                errorDetails.errorMessage.value = effect.throwable.message.toString()
                errorDetails.errorMessageDetails?.value =
                    effect.errorMessageDetails ?: mutableListOf()
                isLoading.value = false
                errorDetails.showError.value = true
            }

            else -> {}
        }
    }
}

/**
 * Not composable; it writes only to the states passed in, so it can run from a click or from
 * LaunchedEffect. The caller passes its Boolean errorMessage state as showError and its text state
 * as errorMessage.
 */
fun promptBiometricSignIn(
    context: Context,
    brandName: String,
    viewModel: SignInEmailViewModel,
    showError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    isLoading: MutableState<Boolean>,
    biometricErrorMessage: String,
) {
    try {
        // If the decrypted value is null, the callback does nothing, so no error is shown and
        // loading is left as it was.
        BiometricHelper.authenticateAndDecrypt(
            context.getActivity(),
            brandName,
            onDecrypted = { cryptoObject: String? ->
                if (cryptoObject != null) {
                    // Credentials may be null, and then the username field becomes an empty
                    // string.
                    val credentials: BiometricCredentials? = viewModel.preferences.getBiometricCredentials()
                    // Only the username changes; isBiometricEnabled is copied unchanged.
                    viewModel.uiState.update {
                        it.copy(
                            username = credentials?.username.orEmpty(),
                            isBiometricEnabled = it.isBiometricEnabled
                        )
                    }
                    // The result returns as a SignInInProgress or SignInFailure event, handled in
                    // SignInEmailScreenEffect.
                    viewModel.signInWithBiometricCredentials(credentials, cryptoObject)
                }
            }
        )
    } catch (e: Exception) {
        // The prompt could not be started: report the error and turn biometric sign-in off
        errorMessage.value = biometricErrorMessage
        // The prompt path never sets loading to true, so this only clears any loading set
        // elsewhere.
        isLoading.value = false
        showError.value = true
        DialogUtils.invokeWithUnit(viewModel.authRepository)
        // Turning the flag off hides the biometric button and stops the automatic prompt the next
        // time the screen is entered.
        viewModel.uiState.update {
            it.copy(
                username = it.username,
                isBiometricEnabled = false
            )
        }
    }
}
