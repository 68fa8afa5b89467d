/*
 * Renders the password-reset request screen: a form for an email or username, an inline error area
 * and a submit button, all inside a loading overlay. PasswordResetSubmitScreen owns the saveable
 * loading and error state. It passes that state to PasswordResetForm for display and to
 * PasswordResetEffects for updates, so both read and write the same MutableState objects.
 * Submitting hands the username to a handler built on the view model. The view model's events,
 * read through rememberUiState, then drive PasswordResetEffects, which toggles loading, fills the
 * error state or forwards the returned verification options to onSubmitSuccess. A form-start
 * analytics event is sent when the screen enters composition.
 */
package app.auth

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import analytics2.AnalyticsEvent
import com.eldenex.android.R
import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem
import com.eldenex.feature.authentication.viewmodel.PasswordResetSubmitViewModel
import app.helpers.fontSizeResource
import errors.errorDetails
import app.flow.util.rememberUiState
import app.message.ConnectPharmacyUiState
import app.message.ErrorInlineMessage
import app.ui.components.OverlayContainer
import app.verification.toVerificationOption
import textfield.TextUpdateField
import theme.appColors
import app.typography.appTextStyle
import app.ui2.AlertType
import util.eventsOf

/**
 * Reports the entered username through onUsernameChange only when the button is pressed, not on
 * each keystroke; error visibility and text come from errorDetails, which the caller owns and
 * writes elsewhere.
 */
@Composable
fun PasswordResetForm(
    initialUsername: String,
    errorDetails: ConnectPharmacyUiState,
    onUsernameChange: (String) -> Unit = IgnoreStringAction,
) {
    // Seeded from initialUsername on first composition only and restored after configuration
    // changes, so a later initialUsername does not overwrite what the user typed.
    val username = rememberSaveable { mutableStateOf(initialUsername) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dimensionResource(id = R.dimen.dp_16),
                top = dimensionResource(id = R.dimen.dp_24),
                end = dimensionResource(id = R.dimen.dp_16)
            )
    ) {
        Text(
            text = stringResource(id = R.string.reset_your_password),
            style = appTextStyle(
                color = appColors().textPrimary,
                fontSize = fontSizeResource(id = R.dimen.dp_18),
                fontWeight = FontWeight.Bold
            )
        )

        // Reads the shared error state that PasswordResetEffects fills when a request fails.
        ErrorInlineMessage(
            showError = errorDetails.showError,
            inlineMessageString = errorDetails.errorMessage,
            inlineMessageType = AlertType.ERROR,
            list = errorDetails.errorMessageDetails
        )
        Text(
            text = stringResource(id = R.string.please_enter_email_associated),
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dp_8)),
            style = appTextStyle(
                color = appColors().textPrimary,
                fontSize = fontSizeResource(id = R.dimen.dp_16),
                fontWeight = FontWeight.Normal
            )
        )

        Text(
            text = stringResource(id = R.string.email_or_username_label),
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dp_16)),
            style = appTextStyle(
                color = appColors().textPrimary,
                fontSize = fontSizeResource(id = R.dimen.dp_16),
                fontWeight = FontWeight.SemiBold
            )
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_6)))

        Surface(
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_4)),
            border = BorderStroke(dimensionResource(id = R.dimen.dp_1), appColors().textPrimary)
        ) {
            // The Done handler is cached per keyboard controller, so recompositions reuse the same
            // instance.
            val keyboardActions = KeyboardActions(
                onDone = remember(keyboardController) { ClearCallbackHandler(keyboardController) }
            )
            val fieldColors = TextFieldDefaults.colors(
                focusedTextColor = appColors().textPrimary,
                focusedContainerColor = appColors().surface,
                unfocusedContainerColor = appColors().surface
            )
            // Keyed on the username state object, so one change handler is reused for as long as
            // that state lives.
            val onValueChange = remember(username) { TextUpdateHandler(username) }

            TextUpdateField(
                value = username.value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.dp_6))
                    .fillMaxWidth()
                    .onFocusChanged(FocusLostResetHandler(errorDetails)),
                singleLine = true,
                imeAction = ImeAction.Done,
                keyboardActions = keyboardActions,
                keyboardType = KeyboardType.Email,
                colors = fieldColors
            )
        }

        // Focus is cleared without forcing before the current username is passed on; in
        // PasswordResetSubmitScreen that callback is a handler built on the view model.
        Button(
            onClick = {
                focusManager.clearFocus(false)
                onUsernameChange(username.value)
            },
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dp_24))
                .height(dimensionResource(id = R.dimen.dp_44))
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp_100)))
                .fillMaxWidth(),
            enabled = username.value.isNotEmpty(),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = appColors().primary,
                disabledContainerColor = appColors().primary
            )
        ) {
            Text(text = stringResource(id = R.string.submit))
        }
    }
}

/**
 * The effect restarts whenever event changes, so each new event value is handled once; events
 * other than the three listed are ignored.
 */
@Composable
fun PasswordResetEffects(
    event: Any?,
    errorDetails: ConnectPharmacyUiState,
    isLoading: MutableState<Boolean>,
    onSubmitSuccess: (String, String, String, List<VerificationOptionItem>, UserDetails) -> Unit = NoOpSubmitCallback,
) {
    LaunchedEffect(event) {
        when (event) {
            // While the event is Idle the loading overlay is on; only the failure and success
            // branches below turn it off.
            PasswordResetSubmitViewModel.PasswordResetSubmitEvent.Idle -> isLoading.value = true
            is PasswordResetSubmitViewModel.PasswordResetSubmitEvent.GettingPasswordOptionsFailure -> {
                isLoading.value = false
                // These are the same MutableState objects the form received, so setting them makes
                // the inline error appear there.
                errorDetails.showError.value = true
                errorDetails.errorMessage.value = event.throwable.message.toString()
                // Details are written only when a details state was supplied; a throwable without
                // error details yields an empty list, replacing any earlier details.
                errorDetails.errorMessageDetails?.let { list ->
                    list.value = event.throwable.errorDetails ?: ArrayList()
                }
            }

            is PasswordResetSubmitViewModel.PasswordResetSubmitEvent.GettingPasswordOptionsSuccess -> {
                isLoading.value = false
                // Inside this block requestId, userName and options resolve against event.options,
                // while verificationFlow comes from the event itself; a null userName is passed on
                // as an empty string.
                with(event.options) {
                    onSubmitSuccess(
                        requestId,
                        userName.orEmpty(),
                        event.verificationFlow,
                        options.map { it.toVerificationOption() },
                        UserDetails(null, null)
                    )
                }
            }

            else -> Unit
        }
    }
}

/**
 * Wires the view model, saveable UI state, form, effects and analytics together; onSubmitSuccess
 * defaults to a lambda that ignores its arguments.
 */
@Composable
fun PasswordResetSubmitScreen(
    model: PasswordResetSubmitViewModel = hiltViewModel(),
    onSubmitSuccess: (String, String, String, List<VerificationOptionItem>, UserDetails) -> Unit = { _, _, _, _, _ -> },
) {
    // Holds the latest event from the view model's stream; each new value recomposes the screen
    // and reaches PasswordResetEffects.
    val event by rememberUiState(model.events)
    // All four states use rememberSaveable, so loading and error content survive configuration
    // changes.
    val isLoading = rememberSaveable { mutableStateOf(false) }
    val showError = rememberSaveable { mutableStateOf(false) }
    val errorMessage = rememberSaveable { mutableStateOf("") }
    val errorItems = rememberSaveable { mutableStateOf<List<String>>(emptyList()) }

    OverlayContainer.showOverlay(isLoading.value) {
        PasswordResetForm(
            initialUsername = model.username,
            errorDetails = ConnectPharmacyUiState(showError, errorMessage, errorItems),
            onUsernameChange = PasswordResetSubmitHandler(model)
        )
    }

    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        model.analytics.sendEvent(
            AnalyticsEvent(
                "formstart",
                hashMapOf(
                    "eVar4" to "app:form:forgot-password",
                    "eVar79" to "forgot password",
                    "eVar67" to "step1: enter username"
                ),
                eventsOf("event2")
            )
        )
    }

    val errorDetails = ConnectPharmacyUiState(showError, errorMessage, errorItems)

    // Placed after the form so that event-driven state changes feed back into the overlay and
    // error display above.
    PasswordResetEffects(
        event = event,
        errorDetails = errorDetails,
        isLoading = isLoading,
        onSubmitSuccess = onSubmitSuccess
    )
}
