package app.checkout2

/**
 * PaypalExpressInput
 * 
 * @param payer_id
 *   @type
 *   String!
 *   A paypal express generated payer id.
 * @param token
 *   @type
 *   String!
 *   A paypal express generated token.
 */
public data class PaypalExpressInput(
  public val payer_id: String,
  public val token: String,
)
