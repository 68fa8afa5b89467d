/*
 * Builds the billing step of a payment details form: a payment card form, a full-width divider, an
 * uppercase billing address heading, and then either the billing address fields or whatever
 * renderFormContent draws. A remembered boolean flag picks between those last two branches. The
 * same flag also enables the card expiry input and sends the card form's security-code focus to
 * the first-name field. The address fields form a focus chain: first name, last name, street,
 * apartment, city, state, zip, phone. Edits are written back into the state holders of
 * content.billingAddressForm.
 */
package app.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel.UiState
import app.payment.ui.PaymentCardForm
import app.ui2.CardType
import app.payment2.PaymentMethod
import textfield.LimitedTextField
import textfield.TextField
import textfield.ZipCodeTextField
import theme.appColors
import app.typography.appTextStyle

@Composable
fun BillingAddressScreen(
    states: UiState.Success,
    content: PaymentDetailsFormContent,
    onClickSecurityCodeInfo: (CardType) -> Unit,
    onClickPhoneInfo: () -> Unit,
) {
    // Remembered so it survives recomposition, and false at first, so the else branch at the
    // bottom is what renders first.
    val isShowPlaceHolder = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val form = content.billingAddressForm

    // Each field gets its own requester and the requester of the field after it, which is what
    // moves focus from one field to the next on the keyboard's Next action.
    val firstNameRequester = FocusRequester()
    val lastNameRequester = FocusRequester()
    val streetLineRequester = FocusRequester()
    val apartmentRequester = FocusRequester()
    val cityRequester = FocusRequester()
    val stateRequester = FocusRequester()
    val zipCodeRequester = FocusRequester()
    val phoneNumberRequester = FocusRequester()

    // Used only to tint the phone info icon: the primary text color when billing differs from
    // shipping, and the divider color when they are the same.
    val dividerColor = if (!content.billingSameAsShipping.value) {
        appColors().textPrimary
    } else {
        appColors().divider
    }

    // Any previously selected saved payment method is cleared on each composition
    content.selectedPaymentMethod.value = null
    Column(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_16))) {
        // The card form is enabled only while states.session is non-null. Its security-code field
        // hands focus to first name only once the address fields are shown, because before that
        // the first-name requester is attached to no field.
        PaymentCardForm(
            isEnabled = states.session != null,
            isCardFieldEnabled = true,
            isExpiryEnabled = isShowPlaceHolder.value,
            isSecurityCodeEnabled = false,
            content = content.paymentCardForm,
            cardType = content.selectedPaymentMethod.value?.let {
                // A card type is derived only for AUTHORIZE_NET methods, from the token's ccType;
                // any other payment type gives null.
                if (it.paymentType == PaymentMethod.AUTHORIZE_NET)
                    CardType.from(it.tokenBaseData?.ccType)
                else null
            },
            cardName = content.selectedPaymentMethod.value?.tokenBaseData?.ccLast4Digits,
            securityCodeFocusRequester = if (isShowPlaceHolder.value) firstNameRequester else null,
            onClickSecurityCodeInfo = onClickSecurityCodeInfo,
            onPaymentCardDeleted = {
                content.selectedPaymentMethod.value = null
            }
        )
    }
    // This column has no horizontal padding, so the 1dp divider runs the full width, unlike the
    // padded sections around it.
    Column {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_8)))
        Divider(
            color = appColors().divider,
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(1.dp)
        )
    }
    Column(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_16))) {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))
        // Uppercased with the current locale list so that case mapping follows the user's locales.
        Text(
            text = stringResource(id = R.string.billing_address).toUpperCase(LocaleList.current),
            style = appTextStyle(appColors().textPrimary),
        )
    }
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))
    Column(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_16))) {
        // The flag chooses between the full field list and the content from renderFormContent.
        if (isShowPlaceHolder.value) {
            BillingAddressField(
                value = form.value.firstName,
                currentRequester = firstNameRequester,
                nextRequester = lastNameRequester,
                labelRes = R.string.first_name
            )
            BillingAddressField(
                value = form.value.lastName,
                currentRequester = lastNameRequester,
                nextRequester = streetLineRequester,
                labelRes = R.string.last_name
            )
            BillingAddressField(
                value = form.value.streetLine1,
                currentRequester = streetLineRequester,
                nextRequester = apartmentRequester,
                labelRes = R.string.address_label
            )
            // The apartment line is the only field here passed as not required.
            BillingAddressField(
                value = form.value.streetLine2,
                currentRequester = apartmentRequester,
                nextRequester = cityRequester,
                labelRes = R.string.apt_label,
                required = false,
            )
            // The city hands focus to the state picker, which is not a BillingAddressField and
            // takes the requester through its modifier.
            BillingAddressField(
                value = form.value.city,
                currentRequester = cityRequester,
                nextRequester = stateRequester,
                labelRes = R.string.city_label
            )

            Row {
                // Weights of 67 and 33 split the width left after the 16dp spacer into about two
                // thirds for the state and one third for the zip.
                Column(modifier = Modifier.weight(67f)) {
                    val stateItems = content.states.map { it.name }.toTypedArray()
                    // This is the index of the state whose id matches the form's stateId after
                    // toInt(), or -1 when none matches. For example, with ids [5, 7, 9] and a
                    // stateId of 7, the index is 1.
                    val selectedPosition = content.states.indexOfFirst { it.id == form.value.stateId.value.toInt() }
                    // The code, id and name all come from the same selected index, so the three
                    // form values stay consistent; value is the shown name.
                    TextField(
                        modifier = Modifier.focusRequester(stateRequester),
                        options = stateItems,
                        selectedIndex = selectedPosition,
                        onSelected = { index: Int, value: String ->
                            form.value.stateCode.value = content.states[index].code
                            form.value.stateId.value = content.states[index].id
                            form.value.stateName.value = value
                        },
                        label = stringResource(id = R.string.state_label),
                        color = appColors().textPrimary,
                        placeholder = stringResource(id = R.string.state_label),
                        errorMessage = stringResource(id = R.string.field_required)
                    )
                }
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_16)))
                Column(modifier = Modifier.weight(33f)) {
                    // The zip sets its next focus target to phone explicitly, so the Next action
                    // skips any default focus search.
                    ZipCodeTextField(
                        modifier = Modifier
                            .focusRequester(zipCodeRequester)
                            .focusProperties { next = phoneNumberRequester },
                        value = form.value.zipCode,
                        label = R.string.zip_code_label,
                        placeholder = R.string.zip_code_label,
                        color = appColors().textPrimary,
                        imeAction = ImeAction.Next
                    )
                }
            }

            // The Done action only hides the software keyboard, and does nothing when no keyboard
            // controller is available.
            val keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
            })

            // Phone is the end of the focus chain, so it uses ImeAction.Done instead of Next.
            LimitedTextField(
                modifier = Modifier.focusRequester(phoneNumberRequester),
                value = form.value.phoneNumber,
                label = R.string.phone_label,
                placeholder = R.string.phone_hint,
                info = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_outline_info_24),
                        contentDescription = stringResource(id = R.string.phone_info),
                        modifier = Modifier.clickable {
                            // A tap on the info icon is passed to the caller, which decides what
                            // to show.
                            onClickPhoneInfo()
                        },
                        colorFilter = ColorFilter.tint(dividerColor)
                    )
                },
                color = appColors().textPrimary,
                imeAction = ImeAction.Done,
                keyboardActions = keyboardActions
            )
        } else {
            // The placeholder flag state is handed over together with false, so the called code
            // can read or change whether the address fields are shown.
            renderFormContent(content, isShowPlaceHolder, false)
        }
    }
}
