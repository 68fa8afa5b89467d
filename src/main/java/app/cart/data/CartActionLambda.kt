package app.cart.data

import app.cart2.Cart
class CartActionLambda(
  private val repository: CartRepositoryImpl,
  private val first: (suspend (String) -> Cart?)?,
  private val second: (suspend (String) -> Cart?)?,
) : suspend () -> Cart? {
  /**
   * Throws a NullPointerException when there is no current cart id; both steps may be null.
   */
  override suspend fun invoke() =
    repository.runCartAction { repository.withCart(repository.currentCartId()!!, first, second) }
}
