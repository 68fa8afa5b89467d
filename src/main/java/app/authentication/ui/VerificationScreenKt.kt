/*
 * A Compose screen where the user picks one verification option and asks for a code to be sent.
 * VerificationOptions keeps all screen state in remembered holders: the selected option, a flag
 * for the quantity error and a flag that shows the not-verified banner. Tapping a row clears both
 * flags and selects that item. The bottom button passes the selection to onClick, or shows the
 * quantity error when nothing is selected. pageTitle adds content by exact string match: a
 * reset-password heading for "forgot_password", and a tappable connect-via link for
 * "pharmacy_minor_linking" that calls callBack.
 */
package app.authentication.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.eldenex.android.R
import com.eldenex.feature.authentication.model.VerificationOptionItem
import com.eldenex.feature.authentication.model.VerificationOptionItem.Type
import app.message.ErrorInlineMessage
import app.ui2.AlertType
import app.auth.verification.QuantityError
import app.components.ColumnSpacer
import androidx.compose.ui.res.dimensionResource
import app.dimens.fontDimensionResource
import theme.appColors
import app.typography.textStyle

/**
 * Renders the option list, the messaging-rates footer and the send button; onClick only ever
 * receives an item taken from the current selection.
 */
@Composable
fun VerificationOptions(
    options: List<VerificationOptionItem>,
    pageTitle: String = "rewards_linking",
    verifiedLinkingAccount: Boolean = false,
    callBack: () -> Unit = {},
    onClick: (VerificationOptionItem) -> Unit = {}
) {
    // Raised only by the button when nothing is selected, and cleared on any row tap.
    val showError = remember {
        mutableStateOf(false)
    }
    // remember has no key, so verifiedLinkingAccount is read only on first composition and later
    // changes to the argument are ignored. While true, this flag shows the not-verified banner.
    val isAccountVerified = remember {
        mutableStateOf(verifiedLinkingAccount)
    }
    // Starts empty and is filled by UnverifiedAccountError just before the banner is drawn.
    val errorMessage = remember {
        mutableStateOf("")
    }
    // Kept through activity recreation by rememberSaveable, unlike the two flags above, which
    // reset to their initial values.
    val selectedOption = rememberSaveable {
        mutableStateOf<VerificationOptionItem?>(null)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().background),
    ) {

        // The 0.86 and 0.14 weights split the full height, so the button area keeps a fixed share
        // at the bottom whatever the list length.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.86f)
        ) {
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.dp_16),
                    top = dimensionResource(R.dimen.dp_24),
                    end = dimensionResource(R.dimen.dp_16),
                )
            ) {

                if (showError.value) {
                    QuantityError()
                }
                // Exact match only: with the default "rewards_linking" no heading is shown.
                if (pageTitle == "forgot_password") {
                    Text(
                        text = stringResource(R.string.reset_your_password),
                        style = textStyle(
                            color = appColors().textPrimary,
                            fontSize = fontDimensionResource(R.dimen.dp_18),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                // The state holders themselves are passed, not their values, so the banner can
                // clear the selection.
                UnverifiedAccountError(isAccountVerified, errorMessage, selectedOption)
                VerificationFlowScreen(pageTitle = pageTitle)
                ColumnSpacer(
                    Modifier.height(dimensionResource(R.dimen.dp_24))
                )
                // The radio state compares with ==, so any items equal under their equals would
                // all show as selected.
                options.forEach { it ->
                    Row(
                        modifier = Modifier.clickable {
                            // Both flags are cleared before selecting. If isAccountVerified stayed
                            // true, UnverifiedAccountError would set the selection back to null on
                            // the next recomposition and undo the tap.
                            showError.value = false
                            isAccountVerified.value = false
                            selectedOption.value = it
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onClick = null leaves the radio without its own click handling, so the
                        // Row's clickable handles taps on both the radio and the label.
                        RadioButton(
                            selected = selectedOption.value == it,
                            onClick = null,
                            modifier = Modifier.size(dimensionResource(R.dimen.dp_20)),
                            colors = RadioButtonDefaults.colors(
                                selectedColor = appColors().accent,
                                unselectedColor = appColors().accent
                            )
                        )
                        Text(
                            text = when (it.type) {
                                Type.TEXT_MESSAGE -> stringResource(R.string.text_code_label, it.value)
                                Type.VOICE_CALL -> stringResource(R.string.voice_call_label, it.value)
                                Type.EMAIL -> stringResource(R.string.email_send_label, it.value)
                            },
                            modifier = Modifier.padding(
                                start = dimensionResource(R.dimen.dp_8)
                            ),
                            style = textStyle(
                                color = appColors().textPrimary,
                                fontSize = fontDimensionResource(R.dimen.dp_16),
                                fontWeight = FontWeight.Normal
                            )
                        )
                    }
                    ColumnSpacer(
                        Modifier.height(dimensionResource(R.dimen.dp_24))
                    )
                }
            }
            // Separates the option list from the rates footer; it stays inside the weighted upper
            // area.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_1))
                    .background(appColors().divider)
            )
            // callBack reaches the screen only through this footer.
            MessagingRates(pageTitle, callBack)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.14f)
                .padding(dimensionResource(R.dimen.dp_16))
        ) {
            Button(
                onClick = {
                    // Without a selected option the error is shown instead of continuing
                    selectedOption.value?.let { onClick(it) } ?: run {
                        // The banner flag is also cleared, so only the quantity error is shown
                        // together with the kept selection state.
                        showError.value = true
                        isAccountVerified.value = false
                    }
                },
                modifier = Modifier
                    .height(dimensionResource(R.dimen.dp_44))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_100)))
                    .fillMaxWidth(),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = appColors().buttonBackground,
                    disabledBackgroundColor = appColors().buttonDisabledFill
                )
            ) {
                Text(text = stringResource(R.string.send_code))
            }
        }

    }

}

/**
 * Always shows the rates notice. It adds the connect-via link only when pageTitle is exactly
 * "pharmacy_minor_linking".
 */
@Composable
fun MessagingRates(pageTitle: String, clickListener: () -> Unit) {
    Text(
        text = stringResource(R.string.messaging_rates_apply),
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.dp_16))
            .fillMaxWidth(),
        style = textStyle(
            textAlign = TextAlign.Center,
            color = appColors().textPrimary,
            fontSize = fontDimensionResource(R.dimen.dp_14),
            fontWeight = FontWeight.Normal
        ),
    )

    if (pageTitle == "pharmacy_minor_linking") {
        ConnectViaLabel(clickListener)
    }

}

/**
 * Draws an "or" line and then a sentence whose trailing label is the only tappable part.
 */
@Composable
fun ConnectViaLabel(clickListener: () -> Unit = {}) {
    Text(
        text = stringResource(R.string.or),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.dp_10)),
        style = textStyle(
            textAlign = TextAlign.Center,
            color = appColors().textPrimary,
            fontSize = fontDimensionResource(R.dimen.dp_14),
            fontWeight = FontWeight.Normal
        ),
    )

    val prefix = stringResource(R.string.connect_via)

    val prescriptionLabel = stringResource(R.string.prescription_label)
    // The text is built as the prefix, one space, then the label in the accent colour.
    val annotatedString = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = appColors().textPrimary,
                fontSize = fontDimensionResource(R.dimen.dp_14),
                fontWeight = FontWeight.Normal,
            )
        ) {
            append(prefix)
        }
        append(" ")
        // No pop follows, so the annotation runs from this point to the end of the text, which
        // here is exactly the label. For example, with an 11-character prefix the tag covers
        // offsets 12 onward.
        pushStringAnnotation(tag = "TAG_PRESCRIPTION_LABEL", annotation = "")
        withStyle(
            SpanStyle(
                color = appColors().accent,
                fontSize = fontDimensionResource(R.dimen.dp_14),
                fontWeight = FontWeight.Normal,
            )
        ) {

            append(prescriptionLabel)
        }
    }

    // onClick receives the tapped character offset, and the tagged range is looked up at that
    // single offset. Taps on the prefix or the space find no annotation and do nothing.
    ClickableText(
        text = annotatedString,
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.dp_10))
            .fillMaxWidth(),
        style = TextStyle(textAlign = TextAlign.Center),
        onClick = { offset ->
            annotatedString.getStringAnnotations("TAG_PRESCRIPTION_LABEL", start = offset, end = offset)
                .firstOrNull()?.let {
                    // The annotation's empty value is never read; finding the tag is enough to
                    // fire the listener.
                    clickListener()
                }
        }
    )

}

/**
 * Shows the not-verified banner while errorState is true. It also writes to the shared holders, so
 * it changes the caller's state during composition.
 */
@Composable
fun UnverifiedAccountError(
    errorState: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    selectedOption: MutableState<VerificationOptionItem?>
) {
    if (errorState.value) {
        // Because this runs on every composition while the flag is true, no option can stay
        // selected while the banner shows. A row tap must clear the flag first.
        selectedOption.value = null
        // The message is written into the shared holder because ErrorInlineMessage takes the state
        // object rather than a plain string.
        errorMessage.value = stringResource(R.string.your_account_not_verified)
        ErrorInlineMessage(
            showError = errorState,
            inlineMessageString = errorMessage,
            inlineMessageType = AlertType.ERROR,
        )
        // Spacing is added only together with the banner, so the layout below shifts when it
        // disappears.
        ColumnSpacer(Modifier.height(dimensionResource(R.dimen.dp_24)))
    }
}
