package app.checkout3

/**
 * Retry callback for the place-order screen: calls the host's
 * `changePayment` with "N".
 */
class RetryLambda(
    private val host: CheckoutNavActions,
) : Function0<Unit> {
    override fun invoke() {
        // The "N" argument is fixed, so a retry never passes screen state to changePayment.
        host.changePayment("N")
    }
}
