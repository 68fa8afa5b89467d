package rewards.history

import analytics2.AnalyticsEvent

/**
 * eVar58 joins the lowercased title and value with a bar, e.g. "save $2|2.00".
 */
data class CouponClipMap(val couponCode: String, val offerTitle: String, val offerValue: String) : AnalyticsEvent(
    screenName = "app:load 2 card clip clicks",
    extraParams = mutableMapOf(
        "eVar58" to "${offerTitle.lowercase()}|${offerValue.lowercase()}"
    ),
    eventValues = listOf("event61")
)
