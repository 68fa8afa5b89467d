package com.eldenex.entity.bonuscash

import ek.JsonFieldName

/**
 * Each property maps to the JSON key named in its annotation; endDate and thresholdPoints may be
 * null, the other fields are always required.
 */
data class EnableDisableAutoConversionRequest(
    @JsonFieldName("autoPointConversionFlag")
    val autoPointConversionFlag: String,
    @JsonFieldName("endDate")
    val endDate: String?,
    @JsonFieldName("rewardsPoints")
    val rewardsPoints: Int,
    @JsonFieldName("serviceToken")
    val serviceToken: String,
    @JsonFieldName("sourceChannel")
    val sourceChannel: String,
    @JsonFieldName("thresholdPoints")
    val thresholdPoints: Int?
)
