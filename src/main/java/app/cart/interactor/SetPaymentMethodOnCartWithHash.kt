/*
 * Applies a stored card hash to the cart as an AUTHORIZE_NET payment in a single repository call,
 * logging any failure under its own key and returning the repository result unchanged.
 */
package app.cart.interactor

import app.cart2.Cart
import app.logging.Reporter
import app.payment2.PaymentMethod
import app.payment2.TokenizedPaymentCardHash
import core.usecase.SuspendableAction
import data.repository.ApiService
import javax.inject.Inject
/**
 * Sets the payment method on the cart from a saved card hash and reports failures.
 */
class SetPaymentMethodOnCartWithHash @Inject constructor(
        private val cartRepository: ApiService,
        private val analyticsManager: Reporter
) : SuspendableAction<SetPaymentMethodOnCartWithHash.Params, Cart> {

    data class Params(
            val hash: String,
            val savePaymentMethod: Boolean = false
    )

    /**
     * The hash is wrapped in TokenizedPaymentCardHash with no check here, so any validation of its
     * value rests with the repository call.
     */
    override suspend fun invoke(params: SetPaymentMethodOnCartWithHash.Params): Result<Cart> {
        val response = cartRepository.setPaymentCardOnCart(
                PaymentMethod.AUTHORIZE_NET,
                TokenizedPaymentCardHash(params.hash))
        response.exceptionOrNull()?.let { exception ->
            analyticsManager.logThrowable("graphql_set_payment_method_on_cart", exception)
        }
        return response
    }
}
