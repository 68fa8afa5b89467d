/*
 * Rewards point and bonus cash amounts; only autoPointConversionFlag must be passed, the rest
 * default to zero.
 */
package com.eldenex.entity.bonuscash

data class AutoConvertedRewardsPointsData(
        var autoPointConversionFlag: String?,
        var convertedRewardsPoints: Int? = 0,
        var currentRewardsPoints:Int? = 0,
        var currentBonusCash: Double? = 0.0,
        var convertedBonusCash: Double? = 0.0
)
