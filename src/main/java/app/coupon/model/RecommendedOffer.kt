package app.coupon.model

import ek.b_2

/**
 * Recommended offer identified only by its mdid string.
 */
data class RecommendedOffer(
    @b_2("mdid") val mdid: String
)
