package coupons

import com.eldenex.feature.reward.data.rest.model.PointsTransactionHistoryFilterData
import ek.b_2

/**
 * Body for the history list call; no date, unlike the details request.
 */
data class PointsTransactionHistoryRequest(
    @b_2("serviceToken") val serviceToken: String,
    @b_2("filterPointType") val filter: PointsTransactionHistoryFilterData
)
