/*
 * Requests a PayPal express token for the stored cart id with the given success and cancel URLs,
 * so getStoredCartId must return a non-null id.
 */
package app.cart.data

import app.cart.createPayPalExpressToken
import app.cart2.PayPalData
import cartdata.CartRepositoryImpl
class CreatePayPalExpressTokenLambda(
  private val repository: CartRepositoryImpl,
  private val successUrl: String,
  private val cancelUrl: String,
) : suspend () -> PayPalData {
  override suspend fun invoke() =
    createPayPalExpressToken(
      repository.apolloClient,
      repository.getStoredCartId()!!,
      successUrl,
      cancelUrl,
    )
}
