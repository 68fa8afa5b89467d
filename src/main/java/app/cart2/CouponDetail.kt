/*
 * One applied coupon; every field is nullable, including the applied amount.
 */
package app.cart2

data class CouponDetail(
    val couponAppliedAmount: Float?,
    val couponCode: String?,
    val label: String?,
    val type: String?)
