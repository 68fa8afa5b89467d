/*
 * Builds the "pop up view" analytics event for the bonus cash activity screen, recording which
 * filter is shown and whether any activity exists. Both evars are fixed when the object is
 * constructed.
 */
package rewards.history

import analytics2.AnalyticsEvent
import com.eldenex.feature.reward.domain.model.RewardTransactionHistoryFilter

/**
 * The when has no else, so a new filter constant must be added here to compile; e.g. PENDING with
 * no activity gives "BonusCash Activity | pending" and "No Activity".
 */
data class PopUpViewdBonusMap(val filter: RewardTransactionHistoryFilter, val isActivityEmpty: Boolean) : AnalyticsEvent(
    eventName = "pop up view",
    evarsMap = hashMapOf(
        "eVar146" to "BonusCash Activity | ${
            when (filter) {
                RewardTransactionHistoryFilter.AVAILABLE -> "Available"
                RewardTransactionHistoryFilter.PENDING -> "pending"
                RewardTransactionHistoryFilter.EXPIRING_SOON -> "Expiring Soon"
                RewardTransactionHistoryFilter.REDEEMED -> "Redeemed"
                RewardTransactionHistoryFilter.EXPIRED -> "Expired"
            }
        }",
        "eVar147" to (if (isActivityEmpty) "No Activity" else "Activity History")
    ),
    eventsMap = hashMapOf("event79" to null)
)
