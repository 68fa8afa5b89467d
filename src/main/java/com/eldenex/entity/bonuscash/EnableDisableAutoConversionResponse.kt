/*
 * Gson-mapped response that carries only the auto point conversion flag string.
 */
package com.eldenex.entity.bonuscash

import com.google.gson.annotations.SerializedName

data class EnableDisableAutoConversionResponse(
    @SerializedName("autoPointConversionFlag")
    val autoPointConversionFlag: String
)
