/*
 * Inside performWithCartIdCheck, runs extractAndEmit on the stored cart id, passing the mapper
 * from T to Cart first and the id-based loader second.
 */
package app.cart.data

import app.cart2.Cart
import cartdata.CartRepositoryImpl
class CartActionLambda<T>(
  private val repository: CartRepositoryImpl,
  private val first: suspend (T) -> Cart,
  private val second: suspend (String) -> T,
) : suspend () -> T {
  override suspend fun invoke() =
    repository.performWithCartIdCheck { repository.extractAndEmit(repository.getStoredCartId()!!, first, second) }
}
