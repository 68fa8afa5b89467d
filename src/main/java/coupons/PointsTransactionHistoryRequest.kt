/*
 * Request body for a points history query; Gson sends the filter under the key filterPointType.
 */
package coupons

import com.eldenex.feature.reward.data.rest.model.PointsTransactionHistoryFilterData
import com.google.gson.annotations.SerializedName

data class PointsTransactionHistoryRequest(
    @SerializedName("serviceToken") val serviceToken: String,
    @SerializedName("filterPointType") val filter: PointsTransactionHistoryFilterData
)
