/*
 * Deletes a saved payment card for a logged-in user and, if that card was selected on the cart,
 * sets the cart's payment method again. Guests get UNAUTHENTICATED_USER as a success with no
 * repository call. For everyone else, the delete, the cart update and the mapping run in order,
 * and any failure is logged and returned as a failed Result.
 */
package app.cart.interactor

import app.cart2.Cart
import app.logging.Reporter
import app.payment2.PaymentMethod
import app.payment2.TokenizedPaymentCardHash
import app.remote.AppSessionManager
import core.usecase.SuspendableAction
import data.repository.ApiService
class DeletePaymentCard(
    private val analyticsManager: Reporter,
    private val authenticationRepository: AppSessionManager,
    private val cartRepository: ApiService,
): SuspendableAction<DeletePaymentCard.Params, DeletePaymentCard.DeletePaymentCardResult> {

    enum class DeletePaymentCardResult{
        SUCCESS, FAILURE, UNAUTHENTICATED_USER
    }

    data class Params(val publicHash: String, val isSelectedCard: Boolean)

    suspend fun setPaymentMethodOnCart(): Result<Cart>{
        val paymentMethod = PaymentMethod.AUTHORIZE_NET
        val payment = TokenizedPaymentCardHash("")

        return cartRepository.setPaymentCardOnCart(paymentMethod, payment).apply {
            onFailure { throwable -> analyticsManager.logThrowable("graphql_set_payment_method_on_cart", throwable) }
        }
    }

    override suspend fun invoke(params: Params): Result<DeletePaymentCardResult> {
        if (!authenticationRepository.isLoggedIn()) {
            return Result.success(DeletePaymentCardResult.UNAUTHENTICATED_USER)
        }

        return cartRepository.deletePaymentCard(cardId = params.publicHash).mapCatching {
            token ->
            // The deleted card was the cart's payment method, so it is reset
            if (params.isSelectedCard) {
                // getOrThrow makes a failed cart update fail the whole result, even though the
                // card is already deleted.
                setPaymentMethodOnCart().getOrThrow()
            }
            token
        }.mapCatching { token ->
            if (token.isCardDeleted) DeletePaymentCardResult.SUCCESS else DeletePaymentCardResult.FAILURE
        }.apply {
            // This catches failures from every earlier step, so a failed cart update is logged
            // twice: once here and once inside setPaymentMethodOnCart.
            onFailure { throwable ->
                analyticsManager.logThrowable("graphql_delete_payment_card", throwable)
            }
        }
    }
}
