package coupons

import ek.b_2

/**
 * Field names are serialised from b_2 keys, not from the class name.
 */
data class RewardsPointsConversionRequest2(
    @b_2("rewardsPoints") val rewardsPoints: Int,
    @b_2("serviceToken") val serviceToken: String,
    @b_2("sourceChannel") val sourceChannel: String


) {
    // String form uses the request's name without the numeric suffix.
    override fun toString(): String =
        "RewardsPointsConversionRequest(rewardsPoints=$rewardsPoints, serviceToken=$serviceToken, sourceChannel=$sourceChannel)"
}
