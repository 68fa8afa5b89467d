/*
 * Builds the guest sign-in screen: a phone-number form wrapped in a progress indicator, plus an
 * effect that reacts to results from the view model. GuestSignInScreen owns three saveable states
 * (loading flag, error flag, error text) and passes them both to PhoneNumberContent, which only
 * reads the error pair, and to QuickSignInEffects, which writes all three. Submitting the form
 * hands the typed number to GuestSignInAction, which starts the view model's quick sign-in job.
 * Results come back through eventFlow, are collected as state and drive QuickSignInEffects, which
 * turns loading on or off, shows the error banner or calls onSignedIn.
 */
package app.signin2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.eldenex.android.R
import com.eldenex.feature.authentication.viewmodel.GuestSignInViewModel

import common.MessageType
import app.ui2.Route2
import app.ui2.Destination

import app.dropdown.PrimaryButton
import app.dropdown.PrimaryButtonRes

import inputs.InputTextField

import messages.MessageBanner

import progress.CustomLinearProgressIndicator

import app.helpers.fontSizeResource

import signin.QuickSignInOptionsResult.QuickSignInOptionsFailure
import signin.QuickSignInOptionsResult.QuickSignInOptionsIdle
import signin.QuickSignInOptionsResult.QuickSignInOptionsSuccess

import theme.AppTheme

import transformation.PhoneNumberVisualTransformation

import app.typography.appTextStyle

/**
 * Reads showError and errorMessage but never changes them, since the caller owns them. The typed
 * phone text lives here in plain remember, so it is lost on configuration change, while the
 * caller's saveable flags are kept.
 */
@Composable
fun PhoneNumberContent(
    showError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    onSubmit: (String) -> Unit = NoOpStringConsumer
) {
    val phone = remember { mutableStateOf("") }
    // Null when no software keyboard is available, in which case ControllerDisposeAction does
    // nothing on Done.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(Modifier.size(dimensionResource(R.dimen.dp_24)))
        Image(
            painter = painterResource(R.drawable.ic_eldenex_blue_logo),
            contentDescription = stringResource(R.string.brand_name),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(dimensionResource(R.dimen.dp_50))
                .width(dimensionResource(R.dimen.dp_100))
        )
        Spacer(Modifier.size(dimensionResource(R.dimen.dp_24)))
        val descriptionStyle = appTextStyle(
            color = AppTheme.colors.bodyText,
            fontSize = fontSizeResource(R.dimen.dp_16),
            fontWeight = FontWeight.Normal
        )
        Text(
            text = stringResource(
                R.string.enter_phone_number_description,
                stringResource(R.string.brand_name)
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimensionResource(R.dimen.dp_16), end = dimensionResource(R.dimen.dp_16)),
            textAlign = TextAlign.Start,
            style = descriptionStyle
        )
        Spacer(Modifier.size(dimensionResource(R.dimen.dp_16)))

        // The banner and its trailing spacer appear only while showError is true, and errorMessage
        // is read only then.
        if (showError.value) {
            MessageBanner(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dimensionResource(R.dimen.dp_16), end = dimensionResource(R.dimen.dp_16)),
                type = MessageType.ERROR,
                message = errorMessage.value
            )
            Spacer(Modifier.size(dimensionResource(R.dimen.dp_16)))
        }

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimensionResource(R.dimen.dp_16), end = dimensionResource(R.dimen.dp_16))
        ) {
            // Pressing Done only hides the keyboard and does not submit. The action is remembered
            // per controller, so a new instance is built only when the controller changes.
            InputTextField(
                state = phone,
                label = R.string.phone_number_label,
                hint = R.string.hint_phone_number,
                textColor = AppTheme.colors.textPrimary,
                imeAction = ImeAction.Done,
                visualTransformation = PhoneNumberVisualTransformation(),
                keyboardActions = KeyboardActions(
                    onDone = remember(keyboardController) { ControllerDisposeAction(keyboardController) }
                )
            )
        }

        // The weighted spacer takes all free height, which pushes the divider and the sign-in
        // button to the bottom of the column.
        Spacer(Modifier.weight(1f))
        Divider(color = AppTheme.colors.divider, thickness = dimensionResource(R.dimen.dp_1))
        Spacer(Modifier.size(dimensionResource(R.dimen.dp_15)))

        // Sign-in is only enabled once a full ten-digit number has been entered
        PrimaryButton(
            modifier = Modifier
                .height(dimensionResource(R.dimen.dp_48))
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_24)))
                .padding(start = dimensionResource(R.dimen.dp_16), end = dimensionResource(R.dimen.dp_16)),
            enabled = !phone.value.isBlank() && phone.value.length == 10,
            resource = PrimaryButtonRes(R.string.sign_in),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.primary,
                disabledBackgroundColor = AppTheme.colors.divider
            ),
            textStyle = TextStyle(
                color = if (!phone.value.isBlank() && phone.value.length == 10) {
                    // The text colour uses the same test as enabled. A 9-character entry gets
                    // disabledText, and exactly 10 non-blank characters get onPrimary. Ten spaces
                    // count as blank, so that entry stays disabled.
                    AppTheme.colors.onPrimary
                } else {
                    AppTheme.colors.disabledText
                },
                fontSize = fontSizeResource(R.dimen.dp_17),
                fontWeight = FontWeight.Bold
            ),
            onClick = { onSubmit(phone.value) }
        )
        Spacer(Modifier.size(dimensionResource(R.dimen.dp_21)))
    }
}

/**
 * Connects the view model to the form. onSignedIn defaults to a callback that does nothing.
 */
@Composable
fun GuestSignInScreen(
    model: GuestSignInViewModel = hiltViewModel(),
    onSignedIn: () -> Unit = NoOpAction
) {
    // Collected only while the lifecycle is at least started. Until the flow emits, the value is a
    // default Destination.
    val events = model.eventFlow.collectAsStateWithLifecycle(initialValue = Destination())
    // Drives the progress indicator. It starts false and, like the next two states, survives
    // recreation through rememberSaveable.
    val loading = rememberSaveable(init = ErrorFlagStateFactory)
    // Passed to the form as its showError flag, so it controls whether the error banner shows.
    val bypass = rememberSaveable(init = LoadingFlagStateFactory)
    val message = rememberSaveable(init = EmptyStringStateFactory)

    CustomLinearProgressIndicator(loading.value) {
        PhoneNumberContent(bypass, message, GuestSignInAction(model))
    }

    // Each collected value is cast to Route2 and handed to the effect together with the states it
    // updates.
    QuickSignInEffects(
        events.value as Route2,
        loading,
        bypass,
        message,
        onSignedIn
    )
}

/**
 * Turns each sign-in result into UI state and draws nothing itself.
 */
@Composable
fun QuickSignInEffects(
    state: Route2,
    isLoading: MutableState<Boolean>,
    showError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    onSuccess: () -> Unit = NoOpAction2
) {
    // Keyed on state, so the block restarts only when a value unequal to the previous one arrives.
    // Emitting an equal result again does not rerun it.
    LaunchedEffect(state) {
        when (state) {
            // Idle turns the progress indicator on.
            QuickSignInOptionsIdle -> {
                isLoading.value = true
            }

            is QuickSignInOptionsFailure -> {
                isLoading.value = false
                showError.value = true
                // Calling toString on a null message gives the text "null", and the banner then
                // shows that word.
                errorMessage.value = state.throwable.message.toString()
            }

            is QuickSignInOptionsSuccess -> {
                isLoading.value = false
                // Success hides the indicator before calling back and leaves the error flag as it
                // was.
                onSuccess()
            }

            else -> {}
        }
    }
}
