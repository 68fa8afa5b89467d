/*
 * Renders the billing part of a payment details screen: a card form, a full-width divider, then a
 * billing address block whose contents depend on a same-as-shipping switch. BillingAddressSection
 * reads shared form state from PaymentDetailsFormContent and writes user edits straight back into
 * its MutableState fields. Switch toggles and info-icon taps leave through callbacks, so the
 * caller owns those changes. When the switch is off, FocusRequesters link the fields so the
 * keyboard's Next key walks first name, last name, street lines, city and the state picker, and
 * zip to phone.
 */
package app.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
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
import app.ui2.CardType
import app.payment.ui.PaymentCardForm
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.PaymentDetailsViewModel
import dimens.currentDeviceInfo
import dimens.dynamicHorizontalPadding
import app.payment2.PaymentMethod
import app.helpers.fontSizeResource
import app.components.ColumnSpacer
import textfield.FormTextField
import textfield.LimitedTextField
import textfield.TextField
import textfield.ZipCodeTextField
import theme.appColors
import typography.TextDefaults
import app.textfield.ValidatedTextField

/**
 * Draws the card form and billing block for a Success state. A switch toggle only goes out through
 * onChangeBillingAddressSameAsShippingAddress, so the switch flips only after the caller updates
 * content.billingSameAsShipping.
 */
@Composable
@Suppress("CyclomaticComplexMethod", "LongMethod")
fun BillingAddressSection(
    state: PaymentDetailsViewModel.PaymentDetailsUiState.Success,
    content: PaymentDetailsFormContent,
    onClickSecurityCodeInfo: (CardType) -> Unit,
    onClickPhoneInfo: () -> Unit,
    onChangeBillingAddressSameAsShippingAddress: (Boolean) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    // Each requester is bound to the field after the one its name points to. For example,
    // cardNumberFocusRequester sits on the first-name field and
    // billingAddressFirstNameFocusRequester sits on the last-name field.
    val cardNumberFocusRequester = FocusRequester()
    val billingAddressFirstNameFocusRequester = FocusRequester()
    val billingAddressLastNameFocusRequester = FocusRequester()
    val billingAddressLine1FocusRequester = FocusRequester()
    val billingAddressZipFocusRequester = FocusRequester()
    val billingAddressLine2FocusRequester = FocusRequester()
    val billingAddressCityFocusRequester = FocusRequester()
    val phoneFocusRequester = FocusRequester()

    // This is a delegated State read, so a change to billingSameAsShipping recomposes this
    // function and swaps the lower block.
    val isSameAddress by content.billingSameAsShipping
    // Used only as the tint of the phone info icon. That icon is drawn only while isSameAddress is
    // false, where this resolves to textPrimary.
    val dynamicTextFieldColor = if (isSameAddress) {
        appColors().divider
    } else {
        appColors().textPrimary
    }

    // The match is case-sensitive, so only the exact string "Y" counts and "y" does not.
    val isCardOnFile = state.isAddNewCard.equals("Y", false)

    // On a match the selected payment method is cleared during composition, so the card form below
    // receives no card type and no last four digits.
    if (isCardOnFile) {
        content.selectedPaymentMethod.value = null
    }

    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
            .dynamicHorizontalPadding(currentDeviceInfo())
            .fillMaxWidth(),
    ) {
        // The card form stays disabled until the Success state carries a billing address.
        PaymentCardForm(
            isEnabled = state.billingAddress != null,
            content = content.paymentCardForm,
            cardType = if (content.selectedPaymentMethod.value?.paymentType == PaymentMethod.AUTHORIZE_NET) {
                // The card type comes from the stored token's ccType only for AUTHORIZE_NET
                // methods. Any other method type, or no selection, falls to the null branch.
                CardType.from(
                    content.selectedPaymentMethod.value?.tokenBaseData?.ccType
                )
            } else {
                null
            },
            cardName = content.selectedPaymentMethod.value?.tokenBaseData?.let { it.ccLast4Digits },
            securityCodeFocusRequester = if (isSameAddress) null else cardNumberFocusRequester,
            onClickSecurityCodeInfo = onClickSecurityCodeInfo,
            onPaymentCardDeleted = {
                content.selectedPaymentMethod.value = null
            },
        )
    }
    // This column has no horizontal padding of its own, unlike the columns around it, so the
    // divider is not inset. It sits below 8dp of space.
    Column {
        ColumnSpacer(
            modifier = Modifier.height(dimensionResource(R.dimen.dp_8)),
        )
        Divider(
            color = appColors().divider,
            thickness = 1.dp,
        )
    }
    Column(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16))
            .dynamicHorizontalPadding(currentDeviceInfo())
            .fillMaxWidth(),
    ) {
        ColumnSpacer(
            modifier = Modifier.height(dimensionResource(R.dimen.dp_16)),
        )
        // The title is upper-cased with the current locale list rather than a fixed locale.
        Text(
            text = stringResource(id = R.string.billing_address).toUpperCase(LocaleList.current),
            style = TextDefaults.titleStyle(appColors().textPrimary),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.same_as_shipping),
                color = appColors().secondaryText,
                style = TextDefaults.titleStyle(
                    fontSize = fontSizeResource(R.dimen.dp_14),
                ),
            )
            // The checked value mirrors isSameAddress. The switch holds no state of its own.
            Switch(
                checked = isSameAddress,
                onCheckedChange = onChangeBillingAddressSameAsShippingAddress,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = appColors().primary,
                    checkedTrackColor = appColors().switchColors.checkedTrack,
                ),
            )
        }
        // Only this branch lays out editable address fields. Their values live in
        // billingAddressForm, so they survive toggling the switch off and on.
        if (!isSameAddress) {
            ColumnSpacer(
                modifier = Modifier.height(dimensionResource(R.dimen.dp_16)),
            )
            // The first-name field takes cardNumberFocusRequester, the same object PaymentCardForm
            // received as securityCodeFocusRequester. This links the card form's focus handling to
            // this field. That link is passed only while this branch is shown.
            BillingAddressField(
                value = content.billingAddressForm.value.firstName,
                currentRequester = cardNumberFocusRequester,
                nextRequester = billingAddressFirstNameFocusRequester,
                labelRes = R.string.first_name,
            )
            BillingAddressField(
                value = content.billingAddressForm.value.lastName,
                currentRequester = billingAddressFirstNameFocusRequester,
                nextRequester = billingAddressLastNameFocusRequester,
                labelRes = R.string.last_name,
            )
            BillingAddressField(
                value = content.billingAddressForm.value.streetLine1,
                currentRequester = billingAddressLastNameFocusRequester,
                nextRequester = billingAddressLine1FocusRequester,
                labelRes = R.string.address_label,
            )
            BillingAddressField(
                value = content.billingAddressForm.value.streetLine2,
                currentRequester = billingAddressLine1FocusRequester,
                nextRequester = billingAddressLine2FocusRequester,
                required = false,
                labelRes = R.string.apt_label,
            )
            BillingAddressField(
                value = content.billingAddressForm.value.city,
                currentRequester = billingAddressLine2FocusRequester,
                nextRequester = billingAddressCityFocusRequester,
                labelRes = R.string.city_label,
            )
            // The weights 67 and 33 split the width left after the 16dp spacer roughly two to one
            // between the state picker and the zip field.
            Row {
                Column(
                    modifier = Modifier.weight(67f),
                ) {
                    // The state picker sets no explicit next target. Its onSelected indexes
                    // content.states with the options index, which lines up because options is
                    // mapped from content.states in the same order. It then writes code, id and
                    // name together so the three stay consistent.
                    TextField(
                        modifier = Modifier
                            .focusRequester(
                                focusRequester = billingAddressCityFocusRequester,
                            ),
                        options = content.states.map { state -> state.name }.toTypedArray(),
                        selectedIndex = content.states.indexOfFirst {
                            // indexOfFirst gives -1 when no state's id matches stateId, such as
                            // before any choice. With states of ids 5 and 7 and stateId 7, the
                            // selected index is 1.
                            it.id == content.billingAddressForm.value.stateId.value
                        },
                        onSelected = { index: Int, value: String ->
                            content.billingAddressForm.value.stateCode.value = content.states[index].code
                            content.billingAddressForm.value.stateId.value = content.states[index].id
                            content.billingAddressForm.value.stateName.value = value
                        },
                        placeholder = stringResource(id = R.string.state_label),
                        color = appColors().textPrimary,
                        label = stringResource(id = R.string.state_label),
                        errorMessage = stringResource(id = R.string.field_required),
                    )
                }
                ColumnSpacer(
                    modifier = Modifier.width(dimensionResource(R.dimen.dp_16)),
                )
                Column(
                    modifier = Modifier.weight(33f),
                ) {
                    ZipCodeTextField(
                        modifier = Modifier
                            .focusRequester(focusRequester = billingAddressZipFocusRequester)
                            .focusProperties {
                                // Next from the zip field jumps straight to the phone field.
                                next = phoneFocusRequester
                            },
                        value = content.billingAddressForm.value.zipCode,
                        label = R.string.zip_code_label,
                        placeholder = R.string.zip_code_label,
                        color = appColors().textPrimary,
                        imeAction = ImeAction.Next,
                    )
                }
            }
            // Phone is the last field. Its Done action hides the software keyboard, and the safe
            // call skips that when no keyboard controller is available.
            LimitedTextField(
                modifier = Modifier
                    .focusRequester(focusRequester = phoneFocusRequester),
                value = content.billingAddressForm.value.phoneNumber,
                label = R.string.phone_label,
                placeholder = R.string.phone_hint,
                color = appColors().textPrimary,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                info = {
                    Image(
                        painter = painterResource(R.drawable.ic_outline_info_24),
                        contentDescription = stringResource(id = R.string.phone_info),
                        modifier = Modifier
                            .clickable {
                                // The tap only calls onClickPhoneInfo, and what it shows is
                                // decided by the caller.
                                onClickPhoneInfo()
                            },
                        colorFilter = ColorFilter.tint(dynamicTextFieldColor),
                    )
                },
            )
        } else if (isSameAddress) {
            // In this branch isSameAddress is always true. renderFormContent receives the whole
            // content, the same-as-shipping state and true.
            renderFormContent(content, content.billingSameAsShipping, true)
        }
    }
}

/**
 * Wraps FormTextField as one link in a focus chain. The field is bound to currentRequester and may
 * hand Next to nextRequester. The label resource also serves as the placeholder, and user edits
 * write straight into value.
 */
@Composable
fun BillingAddressField(
    value: MutableState<String>,
    currentRequester: FocusRequester,
    nextRequester: FocusRequester?,
    enabled: Boolean = true,
    labelRes: Int? = null,
    required: Boolean = true
) {
    // imeAction is always Next, so even a field with no nextRequester shows a Next key.
    FormTextField(
        modifier = Modifier.focusRequester(
            focusRequester = currentRequester,
        ).focusProperties {
            // Without a nextRequester the field keeps the default focus order instead of an
            // explicit next target.
            if (nextRequester != null) {
                next = nextRequester
            }
        },
        value = value,
        enabled = enabled,
        labelRes = labelRes,
        placeholderRes = labelRes,
        required = required,
        textColor = appColors().textPrimary,
        imeAction = ImeAction.Next,
    )
}
