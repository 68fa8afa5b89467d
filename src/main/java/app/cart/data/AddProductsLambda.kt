/*
 * Adds the products map to the cart through extractAndEmit with an identity mapper, and applies
 * the available reward amount when hasDiscount holds for the current login state.
 */
package app.cart.data

import app.cart.addProductToCart
import cartdata.CartRepositoryImpl
import app.cart2.Cart
import app.checkout.mapper.hasDiscount
class AddProductsLambda(
  private val repository: CartRepositoryImpl,
  private val products: Map<String, Int>,
) : suspend () -> Cart {
  override suspend fun invoke(): Cart {
    val cartId = repository.getOrCreateCartId().getOrNull()!!
    return repository.extractAndEmit(
      cartId,
      { it },
      { id: String ->
        val addToCartResult = addProductToCart(repository.apolloClient, products, id)
        if (!addToCartResult.hasDiscount(repository.authenticationRepository.isLoggedIn())) {
          addToCartResult
        } else {
          // getOrThrow makes a failed reward application fail the whole call, whereas
          // UpdateItemInCartLambda keeps its updated cart.
          repository.applyReward(addToCartResult.rewards?.available?.amount.toString()).getOrThrow()
        }
      },
    )
  }
}
