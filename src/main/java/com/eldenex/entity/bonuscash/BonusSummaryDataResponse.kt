package com.eldenex.entity.bonuscash

import com.google.gson.annotations.SerializedName

/**
 * Gson fills transactions from the Transactions key, and it stays null when absent.
 */
data class BonusSummaryDataResponse(
    @SerializedName("Transactions")
    var transactions: List<BonusTransData>? = null
)
