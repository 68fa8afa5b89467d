/*
 * Chooses between two order calls on the repository's Apollo client and returns the String? result
 * of whichever runs. Both calls use the stored cart id.
 */
package app.cart.data

import app.cart.placeOrder
import cartdata.CartRepositoryImpl
import app.cart.setPaymentAndPlaceOrder
import app.cart2.Cart
import app.payment2.TokenizedPaymentCardHash
// Places the order, passing the saved card along when the selected payment method has one
class PlaceOrderResult(
    val cart: Cart,
    val repository: CartRepositoryImpl,
) : suspend () -> String? {
    override suspend fun invoke(): String? {
        // A missing payment method makes the safe call yield null, so it takes the plain
        // placeOrder branch, as does a blank card id.
        return if (cart.selectedPaymentMethod?.tokenbaseCardId.isNullOrEmpty().not()) {
            setPaymentAndPlaceOrder(
                    repository.apolloClient,
                    cartId = repository.getStoredCartId()!!,
                    code = cart.selectedPaymentMethod?.code!!,
                    paymentCard = TokenizedPaymentCardHash(cart.selectedPaymentMethod?.tokenbaseCardId!!)
            )
        } else {
            // Throws if no cart id is stored, as the card branch also does.
            placeOrder(repository.apolloClient, repository.getStoredCartId()!!)
        }
    }
}
