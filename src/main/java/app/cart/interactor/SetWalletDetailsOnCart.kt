/*
 * Puts a wallet payment on the cart, using the shipping address, billing address and tokenized
 * card from the WalletTransaction. The shipping method is fixed to BEST_WAY and the payment method
 * to AUTHORIZE_NET. The session's logged-in state decides whether the signed-in or the guest
 * repository call is made. Each path logs failures under its own tag, so the logs show which one
 * failed.
 */
package app.cart.interactor

import app.cart2.Cart
import app.cart2.ShippingMethod
import app.logging.Reporter
import app.remote.AppSessionManager
import app.payment2.PaymentMethod
import app.payment2.WalletTransaction
import core.usecase.SuspendableAction
import data.repository.ApiService
class SetWalletDetailsOnCart(
    private val analyticsManager: Reporter,
    private val authenticationRepository: AppSessionManager,
    private val cartRepository: ApiService
) : SuspendableAction<WalletTransaction, Cart> {

    override suspend fun invoke(params: WalletTransaction): Result<Cart> {
        return if (authenticationRepository.isLoggedIn()) {
            cartRepository.setGooglePay(params.shippingAddress, ShippingMethod.BEST_WAY, PaymentMethod.AUTHORIZE_NET, params.tokenizedPaymentCard, params.billingAddress).also { result ->
                result.exceptionOrNull()?.also {
                    analyticsManager.logThrowable("graphql_set_google_pay", it)
                }
            }
        } else {
            // The guest call also sends an email; a null email becomes an empty string through
            // orEmpty.
            cartRepository.setGuestGooglePay(params.shippingAddress, ShippingMethod.BEST_WAY, PaymentMethod.AUTHORIZE_NET, params.tokenizedPaymentCard, params.billingAddress, params.email.orEmpty()).also { result ->
                result.exceptionOrNull()?.also {
                    analyticsManager.logThrowable("graphql_set_guest_google_pay", it)
                }
            }
        }
    }
}
