package app.checkout3

/**
 * Adds a new card: opens the change-payment route with IS_ADD_NEW_CARD "Y" (the card is saved on the account).
 */
internal class PaymentStatusCallback(private val checkoutViewModel: CheckoutNavActions
): () -> Unit {
    override fun invoke() {
        checkoutViewModel.changePayment("Y")
    }

}
