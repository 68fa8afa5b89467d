package coupons

import rewards.history.BonusTransHistoryDataList
import ek.b_2
import java.util.Date

/**
 * JSON keys here are capitalised, unlike the other request and response types.
 */
data class RewardTransactionData(
    @b_2("Date") val date: Date,
    @b_2("TotalAmount") val totalAmount: Int,
    @b_2("BonuscashDetails") val bonusCashDetails: List<BonusCashDetails>
) {
    /**
     * Keeps the service's order of bonus cash entries.
     */
    fun toModel(): BonusTransHistoryDataList {
        return BonusTransHistoryDataList(
            date,
            totalAmount,
            bonusCashDetails.map {
                it.toDomain()
            })
    }
}
