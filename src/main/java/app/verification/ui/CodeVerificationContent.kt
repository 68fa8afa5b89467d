/*
 * Renders the account verification step: a prompt naming where the code went, an inline error
 * area, a numeric code field, a timed "sent"/"resend" line and a Verify button.
 * CodeVerificationContent owns the local code state, and ListenForSmsCode writes into that same
 * state when an SMS arrives, so an auto-read code appears in the field and is also passed to
 * onCodeChanged. The selected option on the view model sets both the wording of the prompt and how
 * many characters enable Verify. Error visibility and text come from the caller as shared
 * MutableState, read by ShowErrorMessage and cleared when the field gains focus.
 */
package app.verification.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.eldenex.android.R
import com.eldenex.feature.authentication.model.VerificationOptionItem
import com.eldenex.feature.authentication.viewmodel.AccountVerificationCodeViewModel
import kotlinx.coroutines.delay
import java.util.regex.Pattern
import app.dimens.fontDimensionResource
import app.message.ErrorInlineMessage
import app.typography.textStyle
import app.ui2.AlertType
import theme.AppTheme

@Composable
fun CodeVerificationContent(
    viewModel: AccountVerificationCodeViewModel,
    showError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    phoneNumber: String,
    onCodeChanged: (String) -> Unit = {},
    onResendClick: () -> Unit = {}
) {
    // Holds the current code, whether typed or filled from an SMS; remember keeps it across
    // recompositions.
    val code = remember { mutableStateOf("") }
    // Starts true so the "sent" line shows on the first frame, before the timer effect below has
    // run.
    val codeSent = remember { mutableStateOf(true) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    val listenForSms = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // The option type drives the send label and the minimum code length further down.
    val verificationOption = viewModel.selectedOption

    // The value built by VerificationCodeSendCoroutine is the effect block, keyed on Unit so it
    // runs once on entering composition and is not restarted by recomposition; it receives
    // listenForSms, the flag that switches on ListenForSmsCode.
    LaunchedEffect(Unit, VerificationCodeSendCoroutine(viewModel, context, listenForSms))

    // Shares the code state with the text field, so a code read from an SMS is shown in the field
    // and also reported through onCodeChanged without the Verify button being pressed.
    ListenForSmsCode(
        shouldListen = listenForSms.value,
        codeState = code,
        onCodeChanged = onCodeChanged
    )

    // The 0.86 and 0.14 weights split the height between the form and the button area, with the
    // divider between them.
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.86f)
                .padding(
                    top = dimensionResource(id = R.dimen.dp_24),
                    start = dimensionResource(id = R.dimen.dp_16),
                    end = dimensionResource(id = R.dimen.dp_16)
                )
        ) {
            Text(
                text = stringResource(id = R.string.enter_the_verification_code),
                style = textStyle(
                    color = AppTheme.colors.textPrimary,
                    fontSize = fontDimensionResource(id = R.dimen.dp_18),
                    fontWeight = FontWeight.SemiBold
                )
            )

            // The when is exhaustive over the option types; email and text message share one
            // label, voice call has its own.
            val sendCodeLabel =
                when (verificationOption.type) {
                    VerificationOptionItem.Type.EMAIL,
                    VerificationOptionItem.Type.TEXT_MESSAGE -> R.string.verification_code_send_label
                    VerificationOptionItem.Type.VOICE_CALL -> R.string.voice_call_verification_code_send_label
                }

            // phoneNumber fills the format argument of the chosen label string.
            val sendCodeString = stringResource(id = sendCodeLabel, phoneNumber)

            Text(
                text = sendCodeString,
                style = textStyle(
                    color = AppTheme.colors.textPrimary,
                    fontSize = fontDimensionResource(id = R.dimen.dp_14),
                    fontWeight = FontWeight.Light
                ),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dp_8))
            )

            // Placed between the prompt and the field label so the error appears above the input
            // while showError is true.
            ShowErrorMessage(showError = showError, errorMessage)

            Text(
                text = stringResource(id = R.string.verification_code),
                style = textStyle(
                    color = AppTheme.colors.textPrimary,
                    fontSize = fontDimensionResource(id = R.dimen.dp_16),
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dp_16))
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_4)))

            Card(
                border = BorderStroke(dimensionResource(id = R.dimen.dp_1), AppTheme.colors.textPrimary),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_4))
            ) {
                // Input goes through CodeLengthLimitLambda with the view model and the code state
                // rather than writing code.value directly.
                VerificationCodeTextField(
                    value = code.value,
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.dp_6))
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused) {
                                // Hides any shown error as soon as the user returns to the field
                                // to retry.
                                showError.value = false
                            }
                        },
                    keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = AppTheme.colors.textPrimary,
                        backgroundColor = AppTheme.colors.background,
                        focusedIndicatorColor = AppTheme.colors.background
                    ),
                    onValueChange = CodeLengthLimitLambda(viewModel, code),
                    singleLine = true,
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.Number
                )
            }

            // Because the key never changes, this timer runs once while the content stays
            // composed: the "sent" line shows for 5000 ms, then the resend link replaces it.
            // onResendClick does not change codeSent.
            LaunchedEffect(key1 = Unit) {
                codeSent.value = true
                delay(5000L)
                codeSent.value = false
            }

            if (codeSent.value) {
                // The label is in the primary text colour and the word "sent" in the accent
                // colour, with a plain space between.
                val codeSentText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = AppTheme.colors.textPrimary,
                            fontSize = fontDimensionResource(id = R.dimen.dp_14),
                            fontWeight = FontWeight.Light,
                            fontStyle = FontStyle.Normal
                        )
                    ) {
                        append(stringResource(id = R.string.code_sent_label))
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = AppTheme.colors.accent,
                            fontSize = fontDimensionResource(id = R.dimen.dp_14),
                            fontWeight = FontWeight.Light,
                            fontStyle = FontStyle.Normal
                        )
                    ) {
                        append(stringResource(id = R.string.sent))
                    }
                }
                Text(
                    text = codeSentText,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.dp_16))
                        .align(Alignment.CenterHorizontally)
                )
            } else {
                // Same label as the "sent" line, followed by an underlined resend word that is the
                // only tappable part.
                val resendText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = AppTheme.colors.textPrimary,
                            fontSize = fontDimensionResource(id = R.dimen.dp_14),
                            fontWeight = FontWeight.Light,
                            fontStyle = FontStyle.Normal
                        )
                    ) {
                        append(stringResource(id = R.string.code_sent_label))
                    }
                    append(" ")
                    // Marks the clickable "resend" part of the text
                    pushStringAnnotation(tag = "TAG_RESEND", annotation = "")
                    withStyle(
                        SpanStyle(
                            color = AppTheme.colors.textPrimary,
                            fontSize = fontDimensionResource(id = R.dimen.dp_14),
                            fontWeight = FontWeight.Light,
                            fontStyle = FontStyle.Normal,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(stringResource(id = R.string.resend))
                    }
                    pop()
                }
                ClickableText(
                    text = resendText,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.dp_16))
                        .align(Alignment.CenterHorizontally),
                    onClick = { offset ->
                        if (resendText.getStringAnnotations(tag = "TAG_RESEND", start = offset, end = offset)
                                .firstOrNull() != null
                        ) {
                            onResendClick()
                        }
                    }
                )
            }
        }

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.dp_1))
                .background(AppTheme.colors.divider)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.14f)
                .padding(
                    start = dimensionResource(id = R.dimen.dp_16),
                    end = dimensionResource(id = R.dimen.dp_16)
                )
        ) {
            // Voice call codes need at least 4 characters and the others at least 6; for example
            // "1234" enables Verify for a voice call, but "12345" leaves it disabled for a text
            // message.
            val isPrimaryButtonEnabled =
                when (verificationOption.type) {
                    VerificationOptionItem.Type.EMAIL,
                    VerificationOptionItem.Type.TEXT_MESSAGE -> code.value.length >= 6

                    VerificationOptionItem.Type.VOICE_CALL -> code.value.length >= 4
                }

            // Clears focus and hides the keyboard before the code goes to onCodeChanged, which
            // here acts as the submit action.
            Button(
                onClick = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    onCodeChanged(code.value)
                },
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dp_24))
                    .height(dimensionResource(id = R.dimen.dp_44))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp_100)))
                    .fillMaxWidth(),
                enabled = isPrimaryButtonEnabled,
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppTheme.colors.accent,
                    disabledBackgroundColor = AppTheme.colors.accent
                )
            ) {
                Text(text = stringResource(id = R.string.verify))
            }
        }
    }
}

/**
 * Registers SmsReceiver only while shouldListen is true; once it turns false this composable emits
 * nothing and the receiver leaves composition.
 */
@Composable
fun ListenForSmsCode(
    shouldListen: Boolean,
    codeState: MutableState<String>,
    onCodeChanged: (String) -> Unit
) {
    var isListening = shouldListen
    if (shouldListen) {
        // The callback ignores any intent whose action is not the SMS Retriever broadcast.
        SmsReceiver(SmsRetriever.SMS_RETRIEVED_ACTION) { intent ->
            if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                val extra = intent.extras
                val status = extra?.get(SmsRetriever.EXTRA_STATUS) as Status

                var msg: String? = null
                // On SUCCESS the code is the first run of digits in the message body; for example
                // "Your code is 482913, do not share" yields "482913".
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get SMS message contents
                        val temp = extra!!.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                        if (temp != null) {
                            // Extract one-time code from the message
                            val p = Pattern.compile("\\d+")
                            val m = p.matcher(temp)
                            // A body with no digits leaves msg null, so neither the field nor the
                            // callback is touched.
                            if (m.find()) {
                                msg = m.group(0)
                            }
                        } else {
                            // A missing body is handled like a failed retrieval and produces "-1".
                            msg = "-1"
                        }
                    }

                    else -> {
                        // No message could be retrieved
                        msg = "-1"
                    }
                }

                // Any non-null result, including "-1", is written into the shared code state and
                // forwarded to onCodeChanged.
                if (msg != null) {
                    codeState.value = msg
                    onCodeChanged.invoke(msg)
                }
                isListening = false
            }
        }
    }
}

/**
 * Adds a 16 dp gap and an error-type inline message only while showError is true; the states
 * themselves, not their values, are passed on to ErrorInlineMessage.
 */
@Composable
fun ShowErrorMessage(showError: MutableState<Boolean>, errorMessage: MutableState<String>) {
    if (showError.value) {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))
        ErrorInlineMessage(showError = showError, inlineMessageString = errorMessage, inlineMessageType = AlertType.ERROR)
    }
}
