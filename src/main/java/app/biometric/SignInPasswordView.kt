/*
 * Draws the password step of sign-in as a Compose screen and reports analytics when the screen
 * opens. The password text and the biometric choice are held in rememberSaveable state, which the
 * text field, the biometric toggle and the sign-in button all share. The error banner reads its
 * visibility from the caller's errorDetails.showError, and focusing the password field writes
 * false into that same state. The sign-in button reads a first-time biometric flag from shared
 * preferences. If the flag is set, it forces biometric saving on and shows the biometric prompt
 * before handing the password and both choices to signInClick.
 */
package app.biometric

import app.message.InlineMessageWithList
import app.message.ConnectPharmacyUiState
import app.message.ErrorInlineMessage
import analytics2.AnalyticsEvent
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import signin.state.SignInMode
import biometric.showBiometricSignInPrompt
import com.eldenex.android.R
import com.eldenex.feature.authentication.viewmodel.SignInPasswordViewModel
import app.ui2.AlertType
import app.resources.dimenSp
import util.eventsOf
import app.flow.util.getActivity
import app.analytics.defaultContextData
import textfield.TextField
import theme.AppTheme
import theme.BrandProvider
import tracking.EventTracking

/**
 * saveCredentials is not changed on this screen and is passed straight to signInClick. The
 * biometric choice travels as the third argument, isFirstTimeBio.
 */
@Composable
fun SignInPasswordView(
    errorDetails: ConnectPharmacyUiState,
    authenticationType: SignInMode,
    viewModel: SignInPasswordViewModel,
    onUsernameEdit: () -> Unit = {},
    onForgotPasswordClick: (String) -> Unit = {},
    saveCredentials: Boolean,
    signInClick: (password:String, saveCred:Boolean, isFirstTimeBio:Boolean) -> Unit
) {
    // The Unit key makes this effect run once each time the screen enters composition, not on
    // every recomposition, so the events below fire once per visit.
    LaunchedEffect(Unit) {
        // Only create-account mode sends the extra formstart event. The formprogress event below
        // is sent in every mode.
        if (authenticationType == SignInMode.CREATE_ACCOUNT) {
            EventTracking.send(
                viewModel.analytics,
                AnalyticsEvent(
                    eventName = "formstart",
                    evarsMap = defaultContextData(),
                    eventsMap = eventsOf("event2"),
                )
            )
        }
        // The viewModel's signInIntention goes into the formprogress event, so the event records
        // why the user is signing in.
        EventTracking.send(
            viewModel.analytics,
            AnalyticsEvent(
                eventName = "formprogress",
                evarsMap = hashMapOf(
                    "eVar4" to "app:form:sign-in",
                    "eVar79" to "login",
                    "eVar67" to "step2: enter password",
                    "eVar173" to viewModel.signInIntention,
                ),
            )
        )
    }

    // Starts empty, which keeps the sign-in button disabled until something is typed. Because it
    // is saveable, the text survives configuration changes such as rotation.
    val password = rememberSaveable { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Defaults to off. BiometricToggle can change it, and the first-time check in the button's
    // click handler can force it on.
    val saveCredBiometric = rememberSaveable {
        mutableStateOf(false)
    }
    val passwordFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // SpaceBetween pins the form block to the top and the button block to the bottom of the
    // screen.
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            Modifier
                .fillMaxWidth(1f)
                .padding(
                    start = dimensionResource(id = R.dimen.dp_16),
                    top = dimensionResource(id = R.dimen.dp_24),
                    end = dimensionResource(id = R.dimen.dp_16)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The !! makes composition throw if no brand has been provided above this screen.
            Image(
                painter = painterResource(id = BrandProvider.LocalBrand.current!!.assets.logo),
                contentDescription = stringResource(id = R.string.logo_description),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(dimensionResource(id = R.dimen.dp_100))
                    .height(dimensionResource(id = R.dimen.dp_60))
            )

            // The account-exists success message appears only in create-account mode, above the
            // error banner.
            if (authenticationType == SignInMode.CREATE_ACCOUNT) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))

                InlineMessageWithList(
                    message = stringResource(id = R.string.text_account_exist),
                    type = AlertType.SUCCESS,
                )
            }

            // Whether the banner shows depends on errorDetails.showError. The password field's
            // focus handler below writes to that same state.
            ErrorInlineMessage(
                showError = errorDetails.showError,
                inlineMessageString = errorDetails.errorMessage,
                inlineMessageType = AlertType.ERROR,
                list = errorDetails.errorMessageDetails
            )
            UserNameRow(viewModel.userName, onUsernameEdit)
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_24)))

            // The caret colour is taken from the theme's onPrimary colour and passed to the text
            // field as a solid brush.
            val errorCaret = AppTheme.colors.onPrimary
            val cursorBrush = SolidColor(errorCaret)

            TextField(
                label = R.string.password,
                hint = R.string.enter_password,
                keyboardType = KeyboardType.Password,
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() }
                ),
                modifier = Modifier
                    .focusRequester(passwordFocusRequester)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Focusing the field to retype hides the current error. The caller's
                            // state object is written directly, so the caller sees the change as
                            // well.
                            errorDetails.showError.value = false
                        }
                    }
                ,
                text = password,
                cursorBrush = cursorBrush
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
            ) {
                // The toggle receives the state holder itself rather than its value, so it can
                // write the user's choice back into it.
                BiometricToggle(saveCredBiometric)
                // This weighted spacer takes up the leftover width, which pushes the
                // forgot-password link to the end of the row.
                Spacer(modifier = Modifier.weight(1f, fill = true))
                ClickableText(
                    AnnotatedString(stringResource(id = R.string.forgot_password_label)),
                    style = TextStyle(
                        fontSize = dimenSp(R.dimen.dp_15),
                        color = AppTheme.colors.accent,
                        fontWeight = FontWeight.ExtraBold,
                        fontStyle = FontStyle.Normal
                    )
                ) {
                    // The link-tracking event is sent before the navigation callback runs.
                    EventTracking.send(
                        viewModel.analytics,
                        AnalyticsEvent(
                            eventName = "linktracking",
                            evarsMap = hashMapOf(
                                "eVar7" to "forgot password|enter your password|sign in form"
                            ),
                            eventsMap = eventsOf("event80"),
                        )
                    )
                    // The current username is passed along, so the forgot-password flow knows
                    // which account is meant.
                    onForgotPasswordClick(viewModel.userName)
                }
            }

        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The divider separates the form from the bottom button area.
            Divider(
                color = AppTheme.colors.buttonDisabledFill,
                thickness = dimensionResource(id = R.dimen.dp_1)
            )

            // The button is enabled only while the password is non-empty. The click handler first
            // clears focus, and passing false lets clearFocus be refused rather than forced.
            Button(
                onClick = {
                    focusManager.clearFocus(false)
                    // For first time user
                    val sharedPreferences: SharedPreferences? =
                        context.getActivity()
                            .getSharedPreferences("biometric_prefs", Context.MODE_PRIVATE)
                    val firstTimeBiometric =
                        sharedPreferences?.getBoolean("first_time-biometric_set_up", true) == true

                    if(firstTimeBiometric) {
                        // This screen only reads the flag. A missing key defaults to true, so on a
                        // fresh install the key is absent and firstTimeBiometric is true. If the
                        // preferences object were null, the comparison with true would give false
                        // instead. When the flag is true, biometric saving is turned on even if
                        // the toggle was off, and signInClick then receives isFirstTimeBio = true.
                        saveCredBiometric.value = true
                        // The prompt is shown here, inside the click handler, and signInClick is
                        // called right after it. Nothing waits for a result from the prompt before
                        // that call.
                        showBiometricSignInPrompt(context.getActivity())
                    }
                    signInClick(password.value, saveCredentials, saveCredBiometric.value)
                },
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.dp_16),
                    top = dimensionResource(id = R.dimen.dp_16),
                    end = dimensionResource(id = R.dimen.dp_16),
                    bottom = dimensionResource(id = R.dimen.dp_34),
                ).height(dimensionResource(id = R.dimen.dp_48))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp_100)))
                    .fillMaxWidth(1f),
                enabled = password.value.isNotEmpty(),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppTheme.colors.secondaryFill,
                    disabledBackgroundColor = AppTheme.colors.buttonDisabledFill
                )
            ) {
                // The label's colour tracks the same non-empty check that controls enabled, so the
                // text and the button's disabled fill change together.
                Text(
                    text = stringResource(id = R.string.sign_in),
                    style = TextStyle(
                        // Text colour follows whether the button is enabled
                        color = if (password.value.isNotEmpty()) {
                            AppTheme.colors.secondaryText
                        } else {
                            AppTheme.colors.buttonTextDisabled
                        },
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Normal,
                        fontSize = dimenSp(R.dimen.dp_16),
                        textDecoration = TextDecoration.None,
                    )
                )
            }
        }
    }
}
