/*
 * Performs the same wire-to-domain mapping as the points filter, but for reward history, and adds
 * a Pending value; being internal, it stays inside this module, so outside callers see only the
 * domain enum.
 */
package com.eldenex.feature.reward.data.rest.model

import androidx.annotation.Keep
import com.eldenex.feature.reward.domain.model.RewardTransactionHistoryFilter
import com.google.gson.annotations.SerializedName

@Keep
internal enum class RewardTransactionHistoryFilterData {
    @SerializedName("Available")
    AVAILABLE,

    @SerializedName("Pending")
    PENDING,

    @SerializedName("ExpiringSoon")
    EXPIRING_SOON,

    @SerializedName("Redeemed")
    REDEEMED,

    @SerializedName("Expired")
    EXPIRED;

    /**
     * The when is exhaustive with no else branch, so adding a constant breaks compilation until
     * its domain match is added.
     */
    fun getDomain(): RewardTransactionHistoryFilter {
        return when (this) {
            AVAILABLE -> RewardTransactionHistoryFilter.AVAILABLE
            PENDING -> RewardTransactionHistoryFilter.PENDING
            EXPIRING_SOON -> RewardTransactionHistoryFilter.EXPIRING_SOON
            REDEEMED -> RewardTransactionHistoryFilter.REDEEMED
            EXPIRED -> RewardTransactionHistoryFilter.EXPIRED
        }
    }
}
