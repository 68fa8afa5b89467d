/*
 * Immutable Gson payload pairing a points amount with a service token and a source channel.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

/**
 * All three properties are non-null with no defaults, so callers must supply each one.
 */
data class RewardsPointsConversionRequest(
    @SerializedName("rewardsPoints") val rewardsPoints: Int,
    @SerializedName("serviceToken") val serviceToken: String,
    @SerializedName("sourceChannel") val sourceChannel: String
)
