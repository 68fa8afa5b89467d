package app.coupon.model

import ek.b_2

/**
 * Body for clipping a coupon; mediaPropertyId defaults to "I" when callers omit it.
 */
data class ClipCouponRequest(
    @b_2("id") val id: String,
    @b_2("mediaPropertyId") val mediaPropertyId: String = "I"
)
