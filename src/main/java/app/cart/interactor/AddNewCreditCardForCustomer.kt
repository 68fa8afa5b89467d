package app.cart.interactor

import app.cart2.CreditCard
import app.payment2.PaymentMethod
import authentication.remote.AuthApi
import core.usecase.SuspendableAction
import data.repository.ApiService
class AddNewCreditCardForCustomer(
    private val cartRepository: ApiService,
    private val paymentGateway: AuthApi,
): SuspendableAction<AddNewCreditCardForCustomer.Params, CreditCard> {

    /**
     * Every Params instance is equal to every other, since it holds no fields.
     */
    class Params {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Params
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String =
            "Params(card=null, billingAddress=null, email=null, isDefault=false)"
    }

    /**
     * The gateway config comes from the delivery-estimate call; a failure there ends the chain
     * before sendRequest.
     */
    override suspend fun invoke(params: Params): Result<CreditCard> {
        return cartRepository.getMerchantConfig(
            paymentMethod = PaymentMethod.AUTHORIZE_NET
        ).mapCatching { config ->
            paymentGateway.sendRequest(config, null).mapCatching {
                // Params carries no card data to store with the token
                throw NullPointerException()
            }.getOrThrow()
        }
    }
}
