package coupons

import com.eldenex.feature.reward.data.rest.model.PointsTransactionHistoryFilterData
import ek.b_2
import java.util.Date

/**
 * Asks for line items of one capture date under the given point-type filter.
 */
data class PointsTransactionHistoryDetailsRequest(
    @b_2("serviceToken") val serviceToken: String,
    @b_2("filterPointType") val filter: PointsTransactionHistoryFilterData,
    @b_2("captureDate") val capture: Date
)
