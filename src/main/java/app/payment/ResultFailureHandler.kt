/*
 * Cancellation handler for a payment sheet closed without RESULT_OK.
 */
package app.payment

internal object ResultFailureHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Result.failure<Unit>(throwable)
    }
}
