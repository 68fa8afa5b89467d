/*
 * Renders the card entry part of a payment form: a card number field, then a row with month and
 * year pickers and a security code field, all reading and writing one shared CardFormState. Four
 * FocusRequesters chain the fields so that Next moves from the card number to the month picker,
 * and from the security code to the caller's nextFocusRequester when one is given. A locked card
 * number gets a notice under it, and the expiry and security row then shows only if isVisible is
 * true; when unlocked the row always shows. Picker choices are written back into the state, and
 * the info icon reports the current card type through SecurityInfoClickAction.
 */
package app.payment.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.cardform.CardFormState
import app.ui2.CardType
import app.format.monthOptions
import app.format.yearOptions
import app.textfield.CardNumberField
import app.textfield.SecurityCodeTextField
import app.textfield.SpinnerFieldDialog
import theme.appColors
import app.theme.selectedIndexOf
import app.typography.BodySMediumTypography
import app.helpers.fontSizeResource
import com.eldenex.android.R

/**
 * isCardNumberFieldVisible goes to the number field's isEnabled flag and does not remove the
 * field; isVisible is only consulted when isCardNumberLocked is true.
 */
@Composable
fun CardFormFields(
    isVisible: Boolean,
    content: CardFormState,
    nextFocusRequester: FocusRequester?,
    isCardNumberLocked: Boolean = false,
    isSecurityCodeVisible: Boolean = true,
    isCardNumberFieldVisible: Boolean = true,
    onClickSecurityCodeInfo: (CardType) -> Unit,
) {
    // This may be null; it is passed down so that the Done action on the security code can hide
    // the keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The card number field keeps this requester, while the other three are handed to
    // SaveSecurityCodeRow so that focus properties here can point into that row.
    val focusRequester = FocusRequester()
    val monthFocusRequester = FocusRequester()
    val yearFocusRequester = FocusRequester()
    val securityCodeFocusRequester = FocusRequester()

    CardNumberField(
        modifier = Modifier
            .focusRequester(focusRequester)
            .focusProperties {
                // Next from the card number goes straight to the month picker instead of the
                // default traversal order.
                next = monthFocusRequester
            },
        value = content.cardNumber,
        cardType = content.cardType,
        labelRes = R.string.credit_card,
        imeAction = ImeAction.Next,
        isReadOnly = isCardNumberLocked,
        isEnabled = isCardNumberFieldVisible,
        color = appColors().tertiaryTitle,
    )

    // A read-only number gets an explanation plus an 8dp gap before the expiry row.
    if (isCardNumberLocked) {
        Text(
            text = stringResource(id = R.string.card_number_cannot_be_edited),
            color = appColors().default,
            style = BodySMediumTypography(fontSize = fontSizeResource(id = R.dimen.dp_12))
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_8)))
    }

    // Locked and not visible means no expiry or security row at all; when unlocked, isVisible is
    // ignored.
    if (isCardNumberLocked) {
        if (isVisible) {
            SaveSecurityCodeRow(
                monthFocusRequester = monthFocusRequester,
                isSecurityCodeVisible = isSecurityCodeVisible,
                formState = content,
                yearFocusRequester = yearFocusRequester,
                securityCodeFocusRequester = securityCodeFocusRequester,
                nextFocusRequester = nextFocusRequester,
                keyboardController = keyboardController,
                onSecurityInfoClick = onClickSecurityCodeInfo
            )
        }
    } else {
        // Same arguments as the locked branch, so both paths render an identical row.
        SaveSecurityCodeRow(
            monthFocusRequester = monthFocusRequester,
            isSecurityCodeVisible = isSecurityCodeVisible,
            formState = content,
            yearFocusRequester = yearFocusRequester,
            securityCodeFocusRequester = securityCodeFocusRequester,
            nextFocusRequester = nextFocusRequester,
            keyboardController = keyboardController,
            onSecurityInfoClick = onClickSecurityCodeInfo
        )
    }
}


/**
 * The three columns are weighted 1.45 : 1.35 : 1 out of 3.8, so month gets about 38%, year about
 * 36% and the security code about 26% of the width left after the two 4dp spacers.
 */
@Composable
fun SaveSecurityCodeRow(
    monthFocusRequester: FocusRequester,
    isSecurityCodeVisible: Boolean,
    formState: CardFormState,
    yearFocusRequester: FocusRequester,
    securityCodeFocusRequester: FocusRequester,
    nextFocusRequester: FocusRequester?,
    keyboardController: SoftwareKeyboardController?,
    onSecurityInfoClick: (CardType) -> Unit,
) {
    Row {
        Column(
            Modifier
                .weight(1.45f, fill = true)
        ) {
            // The highlighted entry comes from matching the stored month against monthOptions(),
            // so whatever the lambda stores must be something selectedIndexOf can match back to an
            // option.
            SpinnerFieldDialog(
                modifier = Modifier
                    .focusRequester(monthFocusRequester),
                items = monthOptions().toTypedArray(),
                title = stringResource(id = R.string.month),
                textColor = appColors().tertiaryTitle,
                contentDescription = stringResource(id = R.string.month),
                selectedIndex = selectedIndexOf(formState.month.value, monthOptions()),
                onValueChanged = { _, value ->
                    // Only the part before the " - " separator is stored
                    formState.month.value = value.split(" - ")[0]
                },
            )
        }

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_4)))

        Column(
            Modifier
                .weight(1.35f, fill = true)
        ) {
            // Unlike the month, the year is stored as the whole picked string.
            SpinnerFieldDialog(
                modifier = Modifier
                    .focusRequester(yearFocusRequester),
                items = yearOptions().toTypedArray(),
                title = stringResource(id = R.string.year),
                textColor = appColors().tertiaryTitle,
                contentDescription = stringResource(id = R.string.year),
                selectedIndex = selectedIndexOf(formState.year.value, yearOptions()),
                onValueChanged = { _, value ->
                    formState.year.value = value
                },
            )
        }

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_4)))

        Column(Modifier.weight(1f, fill = true)) {
            // The label, the icon description and maxLength all come from the current card type,
            // so a change of card type changes how many characters the field accepts.
            SecurityCodeTextField(
                modifier = Modifier
                    .focusRequester(securityCodeFocusRequester)
                    .focusProperties {
                        // With no next requester, no focus target is set, and the IME action below
                        // becomes Done instead of Next.
                        if (nextFocusRequester != null) {
                            next = nextFocusRequester
                        }
                    },
                visualTransformation = if (isSecurityCodeVisible) {
                    // When visible, the code is shown as typed; otherwise each character is
                    // masked.
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                },
                value = formState.cvv,
                labelRes = formState.cardType.value.securityCodeName,
                color = appColors().tertiaryTitle,
                imeAction = if (nextFocusRequester == null) ImeAction.Done else ImeAction.Next,
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                maxLength = formState.cardType.value.securityCodeLength,
                trailingIcon = {
                    Image(
                        modifier = Modifier.clickable(
                            onClick = remember(onSecurityInfoClick, formState) {
                                // remember keyed on the callback and formState keeps one action
                                // object across recompositions until either of them changes; the
                                // card type is read only when the icon is clicked, so it stays
                                // current without rebuilding the action.
                                SecurityInfoClickAction(onSecurityInfoClick, formState)
                            }
                        ),
                        painter = painterResource(id = R.drawable.ic_outline_info_24),
                        contentDescription = stringResource(id = formState.cardType.value.securityCodeName),
                        colorFilter = ColorFilter.tint(appColors().tertiaryTitle)
                    )
                },
            )
        }
    }
}
