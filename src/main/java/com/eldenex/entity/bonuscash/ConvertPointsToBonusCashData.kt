package com.eldenex.entity.bonuscash

import ek.b_2

data class ConvertPointsToBonusCashData(
        @field:b_2("rewardsRules") var rewardsRules: List<RewardsRule>?,
        @field:b_2("custRewardsLevel") var custRewardsLevel: Int = 0,
        @field:b_2("pendingConvAmount") var pendingConvAmount: Double = 0.0,
        @field:b_2("pointsToRewardFlag") var pointsToRewardFlag: String?,
        @field:b_2("wellnessPoints") var wellnessPoints: Int = 0,
        @field:b_2("autoPointConversionFlag") var autoPointConversionFlag: String,
        @field:b_2("startDate") var startDate: String,
        @field:b_2("endDate") var endDate: String,
        @field:b_2("thresholdAmount") var thresholdAmount: Int = 1000
)
