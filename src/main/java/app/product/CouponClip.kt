package app.product

import analytics2.AnalyticsEvent
import util.singleEventMap
/**
 * Analytics event for clipping a coupon.
 */
data class CouponClip (
    val couponCode: String
) : AnalyticsEvent(
    screenName = "Clip Coupon",
    customDimensions = mapOf("eVar209" to couponCode),
    customEvents = singleEventMap("event243")
)
