package app.checkout2

/**
 * The schema's RemoveCouponFromCartInput: only the cart id.
 */
data class RemoveCouponFromCartInput(
  val cartId: String
)
