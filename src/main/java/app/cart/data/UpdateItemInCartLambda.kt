/*
 * Updates an item's quantity in the given cart and, when hasDiscount holds for the current login
 * state, tries to apply the available reward amount.
 */
package app.cart.data

import app.cart.updateItemInCart
import cartdata.CartRepositoryImpl
import app.cart2.Cart
import app.checkout.mapper.hasDiscount
class UpdateItemInCartLambda(
  private val repository: CartRepositoryImpl,
  private val itemId: String,
  private val quantity: Int,
) : suspend (String) -> Cart {
  override suspend fun invoke(cartId: String): Cart {
    val cart = updateItemInCart(repository.apolloClient, cartId, itemId, quantity)
    if (!cart.hasDiscount(repository.authenticationRepository.isLoggedIn())) return cart
    val points = cart.rewards?.available?.amount
    // Keep the updated cart when applying the bonus cash fails
    val bonusCartResult = repository.applyReward(points?.toFloat().toString()).getOrNull()
    return bonusCartResult ?: cart
  }
}
