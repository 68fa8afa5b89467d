/*
 * Attaches a card payment and billing address to the cart. A complete card is first tokenized with
 * the merchant configuration fetched for AUTHORIZE_NET. The token is then either saved as a new
 * credit card for a logged-in shopper when shop store payment is enabled, or set directly on the
 * cart. Any failure in these steps ends the call with that failure. Only when every step succeeds
 * is the billing address set, and its cart result is what the caller receives; an incomplete card
 * skips tokenization and sets only the billing address.
 */
package app.cart.interactor

import app.analytics.bridge.AepEventForwarder
import app.cart2.Cart
import app.cart2.CreditCard
import app.cart2.SelectedPaymentMethod
import app.logging.Reporter
import app.model.address.Address
import app.payment2.PaymentCard
import app.payment2.PaymentMethod
import app.payment2.TokenizedPaymentCard
import app.payment2.TokenizedPaymentCardHash
import app.remote.AppSessionManager
import authentication.remote.AuthApi
import core.usecase.SuspendableAction
import data.repository.ApiService
import javax.inject.Inject
import util.StringHelper
class SetPaymentDetailsOnCart @Inject constructor(
    private val cartRepository: ApiService,
    private val paymentGateway: AuthApi,
    private val analyticsManager: Reporter,
    private val checkoutEvents: AepEventForwarder?,

    private val authenticationRepository: AppSessionManager
) : SuspendableAction<SetPaymentDetailsOnCart.Params, Cart> {

    /**
     * Input for one invocation; card supplies the fields checked for completeness and, on the
     * save-card path, the year, month and cvv sent along with the token.
     */
    data class Params(
        val card: PaymentCard,
        val savePaymentMethod: Boolean = false,
        val selectedPaymentMethod: SelectedPaymentMethod?,
        val billingAddress: Address,
        val billingSameAsShipping: Boolean,
        val email: String?,
        val isShopStorePaymentEnabled: Boolean = false,
        val isDefault: Boolean,
        val isAddNewCard: Boolean
    )

    override suspend fun invoke(params: Params): Result<Cart> {
        val paymentCard = params.card

        /**
         * If any of these five card fields is empty the card counts as not entered, so no token is
         * requested and only the billing address is updated.
         */
        if (StringHelper.isEmpty(paymentCard.number) ||
            StringHelper.isEmpty(paymentCard.month) ||
            StringHelper.isEmpty(paymentCard.year) ||
            StringHelper.isEmpty(paymentCard.cvv) ||
            StringHelper.isEmpty(paymentCard.type)
        ) {
            return setBillingAddress(params)
        }

        val tokenizedCard: TokenizedPaymentCard

        val config = cartRepository.getMerchantConfig(PaymentMethod.AUTHORIZE_NET)
        if (config.isFailure) {
            return Result.failure(config.exceptionOrNull()!!)
        }
        /**
         * A failed Result and an exception thrown by the gateway both end the call as a failure,
         * so the caller sees one error shape either way.
         */
        tokenizedCard = try {
            val request = paymentGateway.sendRequest(config.getOrThrow(), paymentCard)
            if (request.isFailure) {
                return Result.failure(request.exceptionOrNull()!!)
            }
            request.getOrThrow()
        } catch (ex: Throwable) {
            return Result.failure(ex)
        }

        /**
         * Typed as Result<*> because the save-card branch yields Result<CreditCard> while the
         * other yields Result<Cart>; only success or failure is used from it.
         */
        val paymentMethodsResponse: Result<*> = try {
            if (params.isShopStorePaymentEnabled && authenticationRepository.isLoggedIn()) {
                addNewCreditCard(tokenizedCard, params)
            } else {
                setPaymentMethodOnCart(tokenizedCard, params)
            }
        } catch (ex: Throwable) {
            Result.failure<Any>(ex)
        }
        if (paymentMethodsResponse.isFailure) {
            return Result.failure(paymentMethodsResponse.exceptionOrNull()!!)
        }

        return try {
            // Set the billing address on the cart
            setBillingAddress(params)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Sends the billing event only on success and logs only on failure, then returns the
     * repository response unchanged, so its cart is the result of the whole action.
     */
    private suspend fun setBillingAddress(params: Params): Result<Cart> {
        val response = cartRepository.setBillingAddress(params.billingAddress, params.billingSameAsShipping)
        if (response.isSuccess) {
            checkoutEvents?.sendEvent(billingInfoEvent(response.getOrThrow()))
        }
        response.exceptionOrNull()?.let { exception ->
            analyticsManager.logThrowable("graphql_set_billing_address", exception)
        }
        return response
    }

    private suspend fun setPaymentMethodOnCart(tokenizedCard: TokenizedPaymentCard, params: Params): Result<Cart> {
        return cartRepository.setPaymentMethodOnCart(
            PaymentMethod.AUTHORIZE_NET,
            tokenizedCard,
            params.savePaymentMethod
        )
    }

    private suspend fun setPaymentMethodOnCartWithHash(hashCard: TokenizedPaymentCardHash, params: Params): Result<Cart> {
        return cartRepository.setPaymentCardOnCart(
            PaymentMethod.AUTHORIZE_NET,
            hashCard
        )
    }

    private suspend fun addNewCreditCard(tokenizedCard: TokenizedPaymentCard, params: Params): Result<CreditCard> {
        val response = cartRepository.addNewCreditCard(
            tokenizedCard,
            params.billingAddress,
            params.email.orEmpty(),
            params.card.year,
            params.card.month,
            params.card.cvv,
            params.isDefault
        )
        if (response.isSuccess) {
            val card = response.getOrThrow()
            // When isAddNewCard is false the new card is also applied to the cart by its hash;
            // if that call fails, its failure is returned to the caller.
            if (!params.isAddNewCard) {
                setPaymentMethodOnCartWithHash(TokenizedPaymentCardHash(card.hash ?: ""), params)
                    .onFailure { return Result.failure(it) }
            }
        }
        // A failure from the hash step has already returned above, so this logs only a failed card
        // save.
        response.exceptionOrNull()?.let { exception ->
            analyticsManager.logThrowable("graphql_add_new_credit_card", exception)
        }
        return response
    }
}
