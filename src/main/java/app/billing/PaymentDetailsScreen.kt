/*
 * Hosts the payment details screen. It keeps remembered state for the card form, the chosen
 * payment method, the billing address form and the same-as-shipping flag. It bundles this state
 * into a PaymentDetailsFormContent for BillingAddressSection, which writes back through the same
 * MutableState objects. Each write recomposes the screen, which recomputes isValid, and isValid
 * enables or disables the footer button. A click on that button passes the current values to
 * onSubmit.
 */
package app.billing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import app.cardform.CardFormState
import app.cart2.SelectedPaymentMethod
import app.model.address.Address
import app.payment2.PaymentCard
import app.payment2.PaymentMethod
import app.ui2.AddressForm
import app.ui2.CardType
import app.ui.showFooterButton
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.PaymentDetailsViewModel
import androidx.compose.ui.Modifier
import common.toAddress
import util.toAddressForm
import util.toPaymentCard

@Composable
fun StatefulPaymentDetailsScreen(
    state: PaymentDetailsViewModel.PaymentDetailsUiState.Success,
    onClickSecurityCodeInfo: (CardType) -> Unit,
    onBackClick: () -> Unit = NoOpAction,
    onSubmit: (Address, Boolean, SelectedPaymentMethod?, PaymentCard) -> Unit = NoOpQuadAction,
) {

    // CrossData Sharing for all other subviews
    val cardForm = remember { CardFormState() }
    // The remember calls here have no keys, so later changes to state do not reseed them; they are
    // read from state only on first composition.
    val selectedPaymentMethod = remember { mutableStateOf(state.cart.selectedPaymentMethod) }
    val billingAddressForm =
        remember { mutableStateOf(state.billingAddress?.toAddressForm() ?: AddressForm()) }
    // If there is no billing address, this starts as true; otherwise it holds whether the billing
    // address matches the cart's shipping address.
    val billingSameAsShipping =
        remember { mutableStateOf(state.billingAddress?.isSameAs(state.cart.shippingAddress) ?: true) }

    // The four card fields are skipped when the method is AUTHORIZE_NET, but the billing form must
    // be complete in every case. For example, AUTHORIZE_NET with a blank card number and a
    // complete address is valid, while any other method with a blank cvv is not.
    val isValid =
        ((selectedPaymentMethod.value?.paymentType === PaymentMethod.AUTHORIZE_NET) ||
                (
                        !(cardForm.cardNumber.value.isBlank()) &&
                                !(cardForm.month.value.isBlank()) &&
                                !(cardForm.year.value.isBlank()) &&
                                !(cardForm.cvv.value.isBlank())
                        )) &&
                billingAddressForm.value.isComplete()

    // The address and card are built when the button is clicked, so they reflect the latest edits.
    val onPressedSaveAndContinue: () -> Unit = {

        onSubmit(
            (
                    billingAddressForm.value.toAddress()
                    ), billingSameAsShipping.value, selectedPaymentMethod.value,

            cardForm.toPaymentCard()
        )
    }



    showFooterButton(
        title = null,
        subtitle = null ,
        modifier = Modifier,
        buttonTextRes = R.string.save_and_continue_text,
        enabled = isValid,

        onClick = onPressedSaveAndContinue,
        content = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // Built once and kept; it shares the live state objects, but stateList is fixed at
                // the value from the first composition.
                val c = remember {
                    PaymentDetailsFormContent(
                        state.stateList,
                    billingAddressForm,
                    billingSameAsShipping,
                    cardForm,
                    selectedPaymentMethod)
                }
                BillingAddressSection(
                    state = state,
                    content = c,
                    onClickSecurityCodeInfo = onClickSecurityCodeInfo,
                    onClickPhoneInfo = onBackClick
                ) {
                    // Turning the toggle on replaces the billing form with the cart's shipping
                    // address, which must be non-null here or !! throws. Turning it off keeps the
                    // form as it is.
                    billingSameAsShipping.value = it
                    if (it) {
                        billingAddressForm.value = state.cart.shippingAddress!!.toAddressForm()
                    }
                }
            }

        }

    )

}
