package app.cart.data

import app.cart.checkout
import app.cart2.Checkout
class GetCheckoutLambda(
  private val repository: CartRepositoryImpl,
) : suspend () -> Checkout? {
  override suspend fun invoke(): Checkout? {
    // Throws a NullPointerException when fetching the cart id fails.
    val cartId = repository.fetchCartId().getOrNull()!!
    return repository.withCart(
      cartId,
      { state: Checkout -> state.cart },
      // The id handed in by withCart is ignored; the fetched one is used
      { _: String -> checkout(repository.api, cartId) },
    )
  }
}
