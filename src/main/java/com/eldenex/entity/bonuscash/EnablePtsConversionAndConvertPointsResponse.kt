/*
 * Gson-mapped response with the conversion flag, the points and bonus cash converted, and the
 * current balances.
 */
package com.eldenex.entity.bonuscash

import com.google.gson.annotations.SerializedName

/**
 * The zero defaults apply only to Kotlin constructor calls; Gson may skip them and leave absent
 * fields null.
 */
data class EnablePtsConversionAndConvertPointsResponse(
    @SerializedName("autoPointConversionFlag")
    val autoPointConversionFlag: String?,

    @SerializedName("convertedRewardsPoints")
    val convertedRewardsPoints: Int? = 0,
    @SerializedName("currentRewardsPoints")
    val currentRewardsPoints: Int? = 0,
    @SerializedName("currentBonusCash")
    val currentBonusCash: Double? = 0.0,
    @SerializedName("convertedBonusCash")
    val convertedBonusCash: Double? = 0.0
)
