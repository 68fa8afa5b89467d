package coupons

import ek.b_2
import java.util.Date
import rewards.history.PointsTransactionDetail

/**
 * Wire shape of one points line item with its description.
 */
data class PointsTransactionDetails(
    @b_2("points") val points: Int,
    @b_2("captureDate") val captureDate: Date,
    @b_2("description") val description: String
) {
    /**
     * Argument order differs from the fields here: description comes before captureDate in the
     * model.
     */
    fun toModel() = PointsTransactionDetail(points, description, captureDate)
}
