/*
 * Adapts a four-argument callback to PaymentDetailsViewModel: each call launches
 * paymentMethodContinuation in the view model's scope, so invoke returns at once and the work
 * outlives the caller.
 */
package app.cart.compose

import app.cart2.SelectedPaymentMethod
import app.model.address.Address
import app.payment2.PaymentCard
import com.eldenex.feature.cart.viewmodel.PaymentDetailsViewModel
import com.eldenex.feature.cart.viewmodel.paymentMethodContinuation
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PaymentDetailsSubmitAction(
    private val paymentDetailsViewModel: PaymentDetailsViewModel,
) : (
    Address, Boolean, SelectedPaymentMethod?, PaymentCard,
) -> Unit {
    override fun invoke(
        billingAddress: Address,
        isDefaultCheck: Boolean,
        paymentMethod: SelectedPaymentMethod?,
        newPaymentCard: PaymentCard,
    ) {
        val pdv = paymentDetailsViewModel
        pdv.viewModelScope.launch {
            // The continuation takes the card first and the default flag last, unlike the
            // callback's order, so the arguments are reordered here; paymentMethod may be null.
            pdv.paymentMethodContinuation(newPaymentCard, billingAddress, paymentMethod, isDefaultCheck)
        }
    }
}
