/*
 * Gson wrapper whose only field holds the BonusCashTransactionHistoryData payload.
 */
package coupons

import com.google.gson.annotations.SerializedName

data class RewardTransactionResponse(
    @SerializedName("BonusCashTransactionHistoryData") val bonusCashTransactionHistoryData: BonusCashTransactionHistory
)
