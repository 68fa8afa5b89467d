package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Represents a response containing information about rewards point conversion.
 * This data class holds the current and converted rewards points and bonus cash values.
 *
 * @property convertedBonusCash The amount of bonus cash resulting from the conversion of rewards points.
 * @property convertedRewardsPoints The number of rewards points that were converted to bonus cash.
 * @property currentBonusCash The current amount of bonus cash.
 * @property currentRewardsPoints The current number of rewards points.
 * @property id The identifier associated with this rewards point conversion.
 */
data class RewardsPointsConversionResponse(
    @SerializedName("convertedBonusCash")
    val convertedBonusCash: Double?,
    @SerializedName("convertedRewardsPoints")
    val convertedRewardsPoints: Int?,
    @SerializedName("currentBonusCash")
    val currentBonusCash: Double?,
    @SerializedName("currentRewardsPoints")
    val currentRewardsPoints: Int?,
    @SerializedName("id")
    val id: String?,
)
