package coupons

import com.eldenex.feature.reward.data.rest.model.PointsTransactionHistoryFilterData
import ek.b_2
import rewards.history.PointsTransactionHistoryDetails

/**
 * Details reply; the filter is converted to its domain form while mapping.
 */
data class PointsTransactionHistoryDetailsResponse(
    @b_2("id") val id: String,
    @b_2("filterPointType") val filter: PointsTransactionHistoryFilterData,
    @b_2("pointsTransactionDetails") val transactionDetails: List<PointsTransactionDetails>
) {
    /**
     * Empty transactionDetails yields a model with an empty list, not an error.
     */
    fun toModel(): PointsTransactionHistoryDetails {
        return PointsTransactionHistoryDetails(
            id,
            filter.getDomain(),
            transactionDetails.map { it.toModel() })
    }
}
