/*
 * Gson-mapped points transaction from the service; toModel copies the points and both dates
 * unchanged into a PointsTransaction.
 */
package coupons

import com.google.gson.annotations.SerializedName
import java.util.Date
import rewards.history.PointsTransaction

data class PointsTransactionData(
    @SerializedName("points") val points: Int,
    @SerializedName("captureDate") val captureDate: Date,
    @SerializedName("expirationDate") val expirationDate: Date
) {
    fun toModel() = PointsTransaction(points, captureDate, expirationDate)
}
