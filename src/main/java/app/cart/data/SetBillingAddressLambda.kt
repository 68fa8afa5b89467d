/*
 * Cart-id loader that sets the billing address with the same-as-shipping flag and always
 * ShippingMethod.BEST_WAY; its (String) -> Cart shape fits the loader slot of CartActionLambda.
 */
package app.cart.data

import app.cart.setBillingAddress
import cartdata.CartRepositoryImpl
import app.cart2.Cart
import app.cart2.ShippingMethod
import app.model.address.Address
class SetBillingAddressLambda(
  private val repository: CartRepositoryImpl,
  private val billingAddress: Address,
  private val sameAsShipping: Boolean,
) : suspend (String) -> Cart {
  override suspend fun invoke(cartId: String) =
    setBillingAddress(repository.apolloClient, cartId, billingAddress, sameAsShipping, ShippingMethod.BEST_WAY)
}
