/*
 * Gson-mapped bonus cash transaction for one date, with its total and detail entries, converted
 * into a BonusTransHistoryDataList.
 */
package coupons

import rewards.history.BonusTransHistoryDataList
import com.google.gson.annotations.SerializedName
import java.util.Date

data class RewardTransactionData(
    @SerializedName("Date") val date: Date,
    @SerializedName("TotalAmount") val totalAmount: Int,
    @SerializedName("BonuscashDetails") val bonusCashDetails: List<BonusCashDetails>
) {
    fun convertToModel(): BonusTransHistoryDataList {
        return BonusTransHistoryDataList(
            date,
            totalAmount,
            bonusCashDetails.map {
                it.toDomain()
            })
    }
}
