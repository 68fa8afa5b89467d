package app.checkout3

/**
 * Guest-checkout callback that asks the view model to show login with the flag "Y".
 */
internal class PaymentStatusCallback(private val checkoutViewModel: CheckoutNavActions
): () -> Unit {
    override fun invoke() {
        checkoutViewModel.showLogin("Y")
    }

}
