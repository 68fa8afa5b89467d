/*
 * Save handler for the edit-payment form. It dispatches a link-tracking analytics event tagged for
 * saving a card from the cart's change-payment flow. It then launches UpdateEditCardRoutine with
 * the new card and billing address.
 */
package app.cart.compose

import analytics2.AnalyticsEvent
import app.cart2.SelectedPaymentMethod
import app.model.address.Address
import app.payment2.PaymentCard
import androidx.lifecycle.viewModelScope
import com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel
import com.eldenex.feature.cart.viewmodel.UpdateEditCardRoutine
import app.analytics.bridge.invokeWith
import util.eventsOf
import kotlinx.coroutines.launch

class PaymentDetailsSaveAction(
    private val viewModel: EditPaymentDetailsViewModel
): (
    Address,
    Boolean,
    SelectedPaymentMethod?,
    PaymentCard
) -> Unit {
    override fun invoke(
        billingAddress: Address,
        isGuest: Boolean,
        paymentMethod: SelectedPaymentMethod?,
        newPaymentCard: PaymentCard
    ) {
        val event = AnalyticsEvent(
            "linktracking",
            hashMapOf(Pair("eVar7", "save card|change payment|cart")),
            eventsOf("event64")
        )
        viewModel.dispatcher.invokeWith(event)
        // Launching in viewModelScope ties the update to the view model rather than to the
        // composition, so it keeps running after the screen leaves composition and is cancelled
        // only when the view model is cleared.
        viewModel.viewModelScope.launch {
            UpdateEditCardRoutine(
                viewModel, newPaymentCard, billingAddress
            ).invoke()
        }
    }
}
