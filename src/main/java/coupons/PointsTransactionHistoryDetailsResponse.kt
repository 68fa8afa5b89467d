/*
 * Gson-deserialized response to a details query, turned into PointsTransactionHistoryDetails by
 * toModel.
 */
package coupons

import com.eldenex.feature.reward.data.rest.model.PointsTransactionHistoryFilterData
import com.google.gson.annotations.SerializedName
import rewards.history.PointsTransactionHistoryDetails

data class PointsTransactionHistoryDetailsResponse(
    @SerializedName("id") val id: String,
    @SerializedName("filterPointType") val filter: PointsTransactionHistoryFilterData,
    @SerializedName("pointsTransactionDetails") val transactionDetails: List<PointsTransactionDetails>
) {
    /**
     * Keeps the id, converts the filter through getDomain and maps each detail with its own
     * toModel in list order; an empty list gives an empty list.
     */
    fun toModel(): PointsTransactionHistoryDetails {
        return PointsTransactionHistoryDetails(
            id,
            filter.getDomain(),
            transactionDetails.map { it.toModel() })
    }
}
