package app.coupon

/**
 * The coupon requests that the weekly ad takes: one entry a coupon, keyed by its id.
 */
object CouponRequests {
    fun buildCouponRequests(couponIds: List<String>): List<Map<String, String>> = couponIds.map { mapOf("id" to it) }
}
