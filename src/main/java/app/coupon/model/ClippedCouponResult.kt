package app.coupon.model

import ek.b_2

/**
 * Reply to a clip request; clipped reports whether the coupon was clipped.
 */
data class ClippedCouponResult(
    @b_2("clipped") val clipped: Boolean
)
