/*
 * Request body that Gson sends with the serviceToken to ask for transaction details of one filter
 * type and capture date.
 */
package coupons

import com.eldenex.feature.reward.data.rest.model.PointsTransactionHistoryFilterData
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PointsTransactionHistoryDetailsRequest(
    @SerializedName("serviceToken") val serviceToken: String,
    @SerializedName("filterPointType") val filter: PointsTransactionHistoryFilterData,
    @SerializedName("captureDate") val capture: Date
)
