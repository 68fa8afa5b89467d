/*
 * Gson-mapped points-to-bonus-cash settings: rewards rules, level, flags, dates and threshold,
 * each bound to its annotated JSON key.
 */
package com.eldenex.entity.bonuscash

import com.google.gson.annotations.SerializedName

/**
 * Some parameters have no default, so there is no no-arg constructor; defaults such as 1000 apply
 * only when the object is built in Kotlin code.
 */
data class ConvertPointsToBonusCashData(
        @field:SerializedName("rewardsRules") var rewardsRules: List<RewardsRule>?,
        @field:SerializedName("custRewardsLevel") var custRewardsLevel: Int = 0,
        @field:SerializedName("pendingConvAmount") var pendingConvAmount: Double = 0.0,
        @field:SerializedName("pointsToRewardFlag") var pointsToRewardFlag: String?,
        @field:SerializedName("wellnessPoints") var wellnessPoints: Int = 0,
        @field:SerializedName("autoPointConversionFlag") var autoPointConversionFlag: String,
        @field:SerializedName("startDate") var startDate: String,
        @field:SerializedName("endDate") var endDate: String,
        @field:SerializedName("thresholdAmount") var thresholdAmount: Int = 1000
)
