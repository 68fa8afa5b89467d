/*
 * Retry click handler that asks the payment details view model to fetch the details again.
 */
package app.cart.compose

import com.eldenex.feature.cart.viewmodel.PaymentDetailsViewModel

@Suppress("ParameterNaming")
internal class PaymentDetailsRetryClick(
    private val viewModel: PaymentDetailsViewModel
) : () -> Unit {
    override operator fun invoke() {
        viewModel.getPaymentDetails()
    }
}
