package coupons

import ek.b_2
import java.util.Date
import rewards.history.PointsTransaction

/**
 * Wire shape of one points transaction; keys in b_2 must match the service's field names exactly.
 */
data class PointsTransactionData(
    @b_2("points") val points: Int,
    @b_2("captureDate") val captureDate: Date,
    @b_2("expirationDate") val expirationDate: Date
) {
    /**
     * Passes fields positionally, so the model constructor's order must stay points, capture,
     * expiration.
     */
    fun toModel() = PointsTransaction(points, captureDate, expirationDate)
}
