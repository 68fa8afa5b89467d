/*
 * Points history for one filter, with an optional day count and a computed total.
 */
package rewards.history

import com.eldenex.feature.reward.domain.model.PointsTransactionHistoryFilter

data class PointsTransactionHistory(val filter: PointsTransactionHistoryFilter, val transactions: List<PointsTransaction>, val configDays: Int?) {
    /**
     * Computed at construction; an empty list gives 0.
     */
    val totalPoints: Int = transactions.sumOf { it.points }

}
