/*
 * Input naming a cart and a coupon code; both fields are required.
 */
package app.checkout2

data class ApplyCouponToCartInput(
    val cart_id: String,
    val coupon_code: String,
)
