/*
 * Saves a new payment card by chaining three remote calls: fetch the merchant config for the
 * AUTHORIZE_NET method, send the card with that config to the gateway to get a token, then store
 * the token with the billing address and card details. A failure at any step ends the chain as a
 * failed Result.
 */
package app.cart.interactor

import app.cart2.CreditCard
import app.model.address.Address
import app.payment2.PaymentCard
import app.payment2.PaymentMethod
import authentication.remote.AuthApi
import core.usecase.SuspendableAction
import data.repository.ApiService
class AddNewCreditCardForCustomer(
    private val cartRepository: ApiService,
    private val paymentGateway: AuthApi,
): SuspendableAction<AddNewCreditCardForCustomer.Params, CreditCard> {

    data class Params(
        val card: PaymentCard,
        val billingAddress: Address,
        val email: String?,
        val isDefault: Boolean
    )

    override suspend fun invoke(params: Params): Result<CreditCard> {
        return cartRepository.getMerchantConfig(
            paymentMethod = PaymentMethod.AUTHORIZE_NET
        ).mapCatching { config ->
            paymentGateway.sendRequest(config, params.card).mapCatching { token ->
                // The same order of card values that SetPaymentDetailsOnCart sends when it saves a card
                cartRepository.addNewCreditCard(token, params.billingAddress, params.email.orEmpty(),
                    params.card.year, params.card.month, params.card.cvv, params.isDefault).getOrThrow()
            }.getOrThrow()
        }
    }
}
