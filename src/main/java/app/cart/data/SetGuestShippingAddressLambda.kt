/*
 * Cart-id loader that sets a guest shipping address along with an email; the repository is used
 * only for its apolloClient.
 */
package app.cart.data

import app.cart.setGuestShippingAddress
import cartdata.CartRepositoryImpl
import app.cart2.Cart
import app.model.address.Address
class SetGuestShippingAddressLambda(
  private val repository: CartRepositoryImpl,
  private val address: Address,
  private val email: String,
) : suspend (String) -> Cart {
  override suspend fun invoke(cartId: String) = setGuestShippingAddress(repository.apolloClient, cartId, address, email)
}
