/*
 * Callable that only calls getStatesAndLastCart on the given EditPaymentDetailsViewModel, on the
 * caller's thread.
 */
package app.cart.compose

import com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel

class RefreshEditPaymentAction(
    private val paymentDetailViewModel: EditPaymentDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        paymentDetailViewModel.getStatesAndLastCart()
    }
}
