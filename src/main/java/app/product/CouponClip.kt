package app.product

import analytics2.AnalyticsEvent
import util.eventsOf
/**
 * Analytics event for clipping a coupon.
 */
data class CouponClip (
    val couponCode: String
) : AnalyticsEvent(
    eventName = "Clip Coupon",
    evarsMap = hashMapOf("eVar209" to couponCode),
    eventsMap = eventsOf("event243")
)
