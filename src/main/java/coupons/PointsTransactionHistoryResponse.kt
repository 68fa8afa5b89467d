/*
 * Gson-deserialized points history response whose toModel builds the domain
 * PointsTransactionHistory.
 */
package coupons

import com.eldenex.feature.reward.data.rest.model.PointsTransactionHistoryFilterData
import com.google.gson.annotations.SerializedName
import rewards.history.PointsTransactionHistory

data class PointsTransactionHistoryResponse(
    @SerializedName("id") val id: String,
    @SerializedName("filterPointType") val filter: PointsTransactionHistoryFilterData,
    @SerializedName("pointsTransaction") val transactions: List<PointsTransactionData>,
    @SerializedName("configDays") val configDays: Int
) {
    /**
     * The id is not passed on; the filter goes through getDomain, each transaction through
     * PointsTransactionData.toModel in order, and configDays is passed unchanged.
     */
    fun toModel(): PointsTransactionHistory {
        return PointsTransactionHistory(
            filter.getDomain(),
            transactions.map { it.toModel() },
            configDays
        )
    }
}
