/*
 * Sets the cart's shipping address and, for a logged-in customer, can also put a saved card and
 * billing address on the cart. Guests take a separate call that needs an email. For customers, the
 * customer record is fetched first so that shipping and billing addresses can be swapped for a
 * matching saved address. Payment details are set only after shipping succeeds, when the cart has
 * no tokenized card yet and both a card id and a billing address are given. Successes send events
 * through the forwarder, and failures are logged under fixed tags.
 */
package app.cart.interactor

import app.analytics.bridge.AepEventForwarder
import app.cart2.Cart
import app.logging.Reporter
import app.model.address.Address
import app.payment2.PaymentMethod
import app.payment2.TokenizedPaymentCardHash
import app.remote.AppSessionManager
import core.usecase.SuspendableAction
import data.repository.ApiService
class SetShippingAddress(
    private val cartRepository: ApiService,
    private val authenticationRepository: AppSessionManager,
    private val analyticsManager: Reporter,
    private val cartState: AepEventForwarder,
): SuspendableAction<SetShippingAddress.Params, Cart> {

    data class Params(
        val shippingAddress: Address,
        val email: String?,
        val cardId: String?,
        val billingAddress: Address?
    )

    override suspend fun invoke(params: Params): Result<Cart> {
        val tag = "graphql_set_shipping_address"

        val shippingAddress = params.shippingAddress

        if (!authenticationRepository.isLoggedIn()) {
            // A guest must supply an email, because a null here throws out of invoke rather than
            // returning a failed Result.
            val email = params.email!!
            return cartRepository.setGuestShippingAddress(shippingAddress, email)
                .onSuccess { cart ->
                    cartState.sendEvent(shippingInfoEvent(cart))
                }.onFailure {
                    analyticsManager.logThrowable(tag, it)
                }
        }

        val customerResult = cartRepository.getCustomer()
        /**
         * If getCustomer fails, the failure becomes the shipping result and no shipping address is
         * sent.
         */
        val shippingResult = runCatching {
            val customer = customerResult.getOrThrow()
            // Use the customer's matching saved address, if there is one
            val matchedAddress = customer?.addresses?.let { it.findMatchingAddress(shippingAddress) } ?: shippingAddress
            cartRepository.setShippingAddress(matchedAddress).getOrThrow()
        }
        val updatedCart = shippingResult.getOrNull()
        /**
         * A true value means stop after shipping. For example, a null cardId, or a cart whose
         * selected method already has a tokenbase card id, returns the shipping result without
         * touching payment.
         */
        val shouldSetPaymentDetailsForFreeCheckout = updatedCart == null
                || !updatedCart.selectedPaymentMethod?.tokenbaseCardId.isNullOrEmpty()
                || params.cardId.isNullOrEmpty()
                || params.billingAddress == null

        if (shouldSetPaymentDetailsForFreeCheckout) {
            return shippingResult.onSuccess { cart ->
                cartState.sendEvent(shippingInfoEvent(cart))
            }.onFailure {
                analyticsManager.logThrowable(tag, it)
            }
        }

        /**
         * This line is reached only when shipping succeeded, which implies getCustomer also
         * succeeded.
         */
        val customer = customerResult.getOrElse { return Result.failure(it) }

        return runCatching {
            // The card is attached first, so if that fails the billing address is never sent.
            setPaymentMethodOnCart(params.cardId!!).getOrThrow()
            val matchedBillingAddress = customer?.addresses?.let { it.findMatchingAddress(params.billingAddress!!) } ?: params.billingAddress!!
            // updatedCart is the cart returned by the shipping step and is used only to compare
            // its shipping address with the billing address.
            setBillingAddress(updatedCart!!, matchedBillingAddress).onSuccess { cartWithBillingAddress ->
                cartState.sendEvent(billingInfoEvent(cartWithBillingAddress))
            }.onFailure {
                analyticsManager.logThrowable("graphql_set_billing_address", it)
            }.getOrThrow()
        }
    }

    suspend fun setBillingAddress(cart: Cart, billingAddress: Address): Result<Cart> {
        // sameAsShipping is true only when the billing address equals the cart's shipping address.
        return cartRepository.setBillingAddress(
            address = billingAddress,
            sameAsShipping = cart.shippingAddress == billingAddress
        ).onSuccess { cartWithBillingAddress ->
            cartState.sendEvent(billingInfoEvent(cartWithBillingAddress))
        }.onFailure {
            analyticsManager.logThrowable("graphql_set_billing_address", it)
        }
    }

    suspend fun setPaymentMethodOnCart(cardId: String): Result<Cart> {
        val tag = "graphql_set_payment_method_on_cart"

        // The card id is wrapped as a tokenized card hash. Only failures are logged, and success
        // sends no event.
        return cartRepository.setPaymentCardOnCart(
            paymentMethod = PaymentMethod.AUTHORIZE_NET,
            paymentCard = TokenizedPaymentCardHash(cardId)
        ).onFailure {
            analyticsManager.logThrowable(tag, it)
        }
    }
}
