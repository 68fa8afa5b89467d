package com.eldenex.entity.request

import ek.b_2

/**
 * All three fields are non-null, so every conversion request needs each one.
 */
data class RewardsPointsConversionRequest(
    @b_2("rewardsPoints") val rewardsPoints: Int,
    @b_2("serviceToken") val serviceToken: String,
    @b_2("sourceChannel") val sourceChannel: String
)
