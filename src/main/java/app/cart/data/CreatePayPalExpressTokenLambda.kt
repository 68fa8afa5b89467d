package app.cart.data

import app.cart.createPayPalExpressToken
class CreatePayPalExpressTokenLambda(
  private val repository: CartRepositoryImpl,
  private val successUrl: String,
  private val cancelUrl: String,
) : suspend () -> Any? {
  /**
   * Builds the PayPal express token from the current cart id, which must not be null or this
   * throws.
   */
  override suspend fun invoke() =
    createPayPalExpressToken(
      repository.api,
      repository.currentCartId()!!,
      successUrl,
      cancelUrl,
    )
}
