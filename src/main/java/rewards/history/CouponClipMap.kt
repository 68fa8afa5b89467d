/*
 * Builds the clip analytics event for one coupon from its offer details.
 */
package rewards.history

import analytics2.AnalyticsEvent
import util.eventsOf

/**
 * eVar58 joins lowercased title and value, e.g. "Big Deal" and "$2 OFF" give "big deal|$2 off";
 * couponCode goes unused.
 */
data class CouponClipMap(val couponCode: String, val offerTitle: String, val offerValue: String) : AnalyticsEvent(
    eventName = "app:load 2 card clip clicks",
    evarsMap = hashMapOf(
        "eVar58" to "${offerTitle.lowercase()}|${offerValue.lowercase()}"
    ),
    eventsMap = eventsOf("event61")
)
