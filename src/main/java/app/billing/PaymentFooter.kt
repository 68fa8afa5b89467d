/*
 * Renders the payment-editing screen and its action footer in Compose. editPaymentFooter seeds
 * remembered form state from the first saved card and the selected billing details in a Success
 * state. It derives whether saving is allowed and hands that to footerScaffold, which draws a
 * bordered footer with a save button and an optional delete button below scrollable content. The
 * card form, payment method, billing address and same-as-shipping flag are mutable states shared
 * by the form content and the save callback. Every remember call has no keys, so each value is
 * seeded once and is not refreshed when a later state arrives.
 */
package app.billing

import app.model.address.Address
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.dropdown.PrimaryButton
import app.dropdown.PrimaryButtonRes
import app.cart2.SelectedPaymentMethod
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel.UiState.Success
import common.toAddress
import app.stepper.FooterScaffold
import app.ui2.AddressForm
import app.ui2.CardType
import app.payment2.PaymentCard
import app.payment2.PaymentMethod
import app.cardform.CardFormState
import theme.AppTheme
import app.helpers.fontSizeResource
import util.toAddressForm
import util.toPaymentCard

@Composable
fun editPaymentFooter(
    state: Success,
    onClickSecurityCodeInfo: (cardType: CardType) -> Unit,
    onEditBilling: () -> Unit = { },
    onSave: (Address, Boolean, SelectedPaymentMethod?, PaymentCard) -> Unit = {_, _, _, _ -> },
    onDelete: () -> Unit,
) {
    val formState = remember {
        // Only the first card in cardsList is read; a null customer or list leaves details null,
        // so every card field starts empty.
        val details = state.customer?.cardsList?.get(0)?.details
        CardFormState(
            cardNumber = mutableStateOf(details?.let { card ->
                val value = card.maskedCC
                val type = card.type
                if(!value.isNullOrEmpty() && !type.isNullOrEmpty()) {
                    val cardType = CardType.fromType(type)
                    // pad the masked number with '*' up to the full length of the card type
                    "*".repeat(cardType.maxCardLength - value.length) + value
                } else ""
            }.orEmpty()),
            month = mutableStateOf(details?.let {
                // expirationDate is split on '-', and index 1 is taken as the month while index 0
                // is taken as the year on the next field, so a year-month value fills both fields.
                it.expirationDate?.takeIf { date -> date.isNotEmpty() }?.split("-")?.get(1)
            }.orEmpty()),
            year = mutableStateOf(details?.let {
                it.expirationDate?.takeIf { date -> date.isNotEmpty() }?.split("-")?.get(0)
            }.orEmpty()),
            cvv = mutableStateOf(""),
            cardType = mutableStateOf(CardType.fromType(details?.type)),
        )
    }
    val session = state.session
    val selectedPaymentMethod = remember { mutableStateOf(state.cart.selectedPaymentMethod) }
    val billingAddress = remember {
        mutableStateOf(
            state.selectedDetails?.toAddressForm() ?: AddressForm()
        )
    }
    // The flag defaults to true when there are no selected details; otherwise it compares them
    // with the cart's shipping address.
    val billingSameAsShipping = remember {
        mutableStateOf(
            state.selectedDetails?.run {
                isSameAs(state.cart.shippingAddress)
            } ?: true
        )
    }

    // Authorize.Net needs no card fields; any other method needs them filled in
    val saveEnabled = session?.run {
        // With a session, a non-Authorize.Net method needs card number, month, year and CVV all
        // non-blank; without a session, only the card number is checked. A complete billing
        // address is required in both cases.
        if(
            (selectedPaymentMethod.value?.paymentType == PaymentMethod.AUTHORIZE_NET ||
                    (formState.cardNumber.value.isNotBlank() && formState.month.value.isNotBlank() &&
                            formState.year.value.isNotBlank() && formState.cvv.value.isNotBlank()))
            && billingAddress.value.isComplete()
        ) {
            true
        } else false
    } ?: run {
        (selectedPaymentMethod.value?.paymentType == PaymentMethod.AUTHORIZE_NET ||
                formState.cardNumber.value.isNotBlank()) &&
                billingAddress.value.isComplete()
    }

    // Delete is offered only when a session exists. The save lambda reads the state values at
    // click time, so it sends whatever the form holds then.
    footerScaffold(
        saveLabelRes = R.string.save_text,
        deleteLabelRes = R.string.delete_text,
        saveEnabled = saveEnabled,
        showDelete = session != null,
        onSave = {
            onSave(billingAddress.value.toAddress(), billingSameAsShipping.value, selectedPaymentMethod.value, formState.toPaymentCard())
        },
        onDelete = onDelete,
        content = {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
            ) {
                // The form content wraps the very same state holders, so edits made in the form
                // are what saveEnabled and onSave read.
                val fields = remember {
                    PaymentDetailsFormContent(
                        state.stateList, billingAddress, billingSameAsShipping, formState, selectedPaymentMethod
                    )
                }
                BillingAddressScreen(
                    state, fields, onClickSecurityCodeInfo, onEditBilling
                )
            }
        }
    )
}

/**
 * Places the caller's content in FooterScaffold's content slot and a fixed-style footer under it.
 * The footer is full width, with a one-dp border, a white background and 16 dp padding.
 */
@Composable
fun footerScaffold(
    saveLabelRes: Int,
    deleteLabelRes: Int,
    saveEnabled: Boolean = true,
    showDelete: Boolean = false,
    onSave: () -> Unit,
    onDelete: () -> Unit,
    content: @Composable ColumnScope.() -> Unit = { },
) {
    FooterScaffold(
        footer = {
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .border(BorderStroke(dimensionResource(R.dimen.dp_1), AppTheme.colors.border), RectangleShape)
                    .background(Color.White, RectangleShape)
                    .padding(dimensionResource(R.dimen.dp_16)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Save is clickable only when saveEnabled is true; its label comes from
                // saveLabelRes.
                PrimaryButton(
                    Modifier
                        .height(dimensionResource(R.dimen.dp_50))
                        .fillMaxWidth(),
                    saveEnabled,
                    PrimaryButtonRes(saveLabelRes),
                    onClick = { onSave() },
                )
                if(showDelete) {
                    Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
                    // The delete button shares saveEnabled, so it is disabled whenever save is
                    // disabled, for example while the billing address is incomplete.
                    TextButton(
                        onClick = { onDelete() },
                        enabled = saveEnabled,
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = Color.Transparent,
                            contentColor = AppTheme.colors.primary,
                            disabledContainerColor = Color.Transparent,
                        ),
                    ) {
                        // The label text comes from deleteLabelRes, and its size is read from a
                        // dimension resource rather than a fixed sp value.
                        Text(stringResource(deleteLabelRes), fontSize = fontSizeResource(R.dimen.dp_16))
                    }
                }
            }
        },
        content = content,
    )
}
