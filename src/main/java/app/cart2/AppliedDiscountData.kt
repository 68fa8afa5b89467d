/*
 * Pairs an optional regular price with its applied coupon details.
 */
package app.cart2

data class AppliedDiscountData(val regularPrice: Float?,
                               val couponDetails: List<CouponDetail>)
