package coupons

import com.eldenex.feature.reward.data.rest.model.PointsTransactionHistoryFilterData
import ek.b_2
import rewards.history.PointsTransactionHistory

/**
 * History reply; id is read from the wire but never passed into the model.
 */
internal data class PointsTransactionHistoryResponse(
    @b_2("id") val id: String,
    @b_2("filterPointType") val filter: PointsTransactionHistoryFilterData,
    @b_2("pointsTransaction") val transactions: List<PointsTransactionData>,
    @b_2("configDays") val configDays: Int
) {
    /**
     * Maps each transaction in order; configDays is copied unchanged.
     */
    fun toModel(): PointsTransactionHistory {
        return PointsTransactionHistory(
            filter.getDomain(),
            transactions.map { it.toModel() },
            configDays
        )
    }
}
