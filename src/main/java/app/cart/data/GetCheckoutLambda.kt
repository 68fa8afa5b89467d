package app.cart.data

import app.cart.checkout
import cartdata.CartRepositoryImpl
import app.cart2.Checkout
class GetCheckoutLambda(
  private val repository: CartRepositoryImpl,
) : suspend () -> Checkout {
  override suspend fun invoke(): Checkout {
    // Throws a NullPointerException when fetching the cart id fails.
    val cartId = repository.getOrCreateCartId().getOrNull()!!
    return repository.extractAndEmit(
      cartId,
      { state: Checkout -> state.cart },
      // The id handed in by withCart is ignored; the fetched one is used
      { _: String -> checkout(repository.apolloClient, cartId) },
    )
  }
}
