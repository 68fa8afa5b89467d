/*
 * Bundles the state holders that the payment details subviews share, so that every subview reads
 * and writes the same billing, card and payment-method state objects.
 */
package app.billing

import app.model.address.StateRegion
import app.ui2.AddressForm
import app.cart2.SelectedPaymentMethod
import app.cardform.CardFormState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

data class PaymentDetailsFormContent(
    val states: List<StateRegion>,
    val billingAddressForm: State<AddressForm>,
    val billingSameAsShipping: MutableState<Boolean>,
    val paymentCardForm: CardFormState,
    val selectedPaymentMethod: MutableState<SelectedPaymentMethod?>
)
