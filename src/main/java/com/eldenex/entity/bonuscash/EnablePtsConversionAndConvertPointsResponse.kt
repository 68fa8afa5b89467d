package com.eldenex.entity.bonuscash

import ek.JsonFieldName

/**
 * The nullable fields default to zero, so an absent amount reads as 0 rather than forcing a null
 * check.
 */
data class EnablePtsConversionAndConvertPointsResponse(
    @JsonFieldName("autoPointConversionFlag")
    val autoPointConversionFlag: String?,

    @JsonFieldName("convertedRewardsPoints")
    val convertedRewardsPoints: Int? = 0,
    @JsonFieldName("currentRewardsPoints")
    val currentRewardsPoints: Int? = 0,
    @JsonFieldName("currentBonusCash")
    val currentBonusCash: Double? = 0.0,
    @JsonFieldName("convertedBonusCash")
    val convertedBonusCash: Double? = 0.0
)
