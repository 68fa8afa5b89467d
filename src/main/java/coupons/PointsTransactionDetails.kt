/*
 * Holds one Gson-deserialized points detail entry and converts it to a PointsTransactionDetail.
 */
package coupons

import com.google.gson.annotations.SerializedName
import java.util.Date
import rewards.history.PointsTransactionDetail

data class PointsTransactionDetails(
    @SerializedName("points") val points: Int,
    @SerializedName("captureDate") val captureDate: Date,
    @SerializedName("description") val description: String
) {
    /**
     * Arguments are passed as description before captureDate, unlike this class's field order.
     */
    fun toModel() = PointsTransactionDetail(points, description, captureDate)
}
