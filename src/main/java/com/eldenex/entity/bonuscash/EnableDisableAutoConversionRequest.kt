/*
 * Gson-mapped request body with a conversion flag, reward points, service token and channel;
 * endDate and thresholdPoints are nullable, and Gson drops null fields by default.
 */
package com.eldenex.entity.bonuscash

import com.google.gson.annotations.SerializedName

data class EnableDisableAutoConversionRequest(
    @SerializedName("autoPointConversionFlag")
    val autoPointConversionFlag: String,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("rewardsPoints")
    val rewardsPoints: Int,
    @SerializedName("serviceToken")
    val serviceToken: String,
    @SerializedName("sourceChannel")
    val sourceChannel: String,
    @SerializedName("thresholdPoints")
    val thresholdPoints: Int?
)
