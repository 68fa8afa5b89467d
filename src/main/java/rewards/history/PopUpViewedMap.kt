/*
 * Builds the "pop up view" analytics event for the points activity screen, labelled by the current
 * filter.
 */
package rewards.history

import analytics2.AnalyticsEvent
import com.eldenex.feature.reward.domain.model.PointsTransactionHistoryFilter

/**
 * Exhaustive when with no else; e.g. CONVERTED yields eVar146 "Points Activity | Converted", and
 * event79 is sent with a null value.
 */
data class PopUpViewedMap(val filter: PointsTransactionHistoryFilter) : AnalyticsEvent(
    eventName = "pop up view",
    evarsMap = hashMapOf(
        "eVar146" to "Points Activity | ${
            when (filter) {
                PointsTransactionHistoryFilter.AVAILABLE -> "Available"
                PointsTransactionHistoryFilter.EXPIRING_SOON -> "Expiring Soon"
                PointsTransactionHistoryFilter.CONVERTED -> "Converted"
                PointsTransactionHistoryFilter.EXPIRED -> "Expired"
            }
        }"
    ),
    eventsMap = hashMapOf("event79" to null)
)
