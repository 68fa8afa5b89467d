package app.cart.data

import app.cart.addProductToCart
import app.cart2.Cart
import app.checkout.mapper.hasDiscount
class AddProductsLambda(
  private val repository: CartRepositoryImpl,
  private val products: Map<String, Int>,
) : suspend () -> Cart? {
  override suspend fun invoke(): Cart? {
    // Throws a NullPointerException when fetching the cart id fails, before any product is added.
    val cartId = repository.fetchCartId().getOrNull()!!
    return repository.withCart(
      cartId,
      { it },
      { id: String ->
        val addToCartResult = addProductToCart(repository.api, products, id)
        if (!addToCartResult.hasDiscount(repository.featureFlags.isDiscountEnabled())) {
          addToCartResult
        } else {
          // Unlike the item update, a failed bonus cash call throws here instead of falling back
          // to the cart.
          repository.applyBonusCash(addToCartResult.rewards?.availablePoints?.amount.toString()).getOrThrow()
        }
      },
    )
  }
}
