package com.eldenex.entity.bonuscash

import ek.JsonFieldName

/**
 * Carries only the conversion flag the server reports after the enable or disable call.
 */
data class EnableDisableAutoConversionResponse(
    @JsonFieldName("autoPointConversionFlag")
    val autoPointConversionFlag: String
)
