package coupons

import com.google.gson.annotations.SerializedName

/**
 * Field names are serialised from b_2 keys, not from the class name.
 */
data class RewardsPointsConversionRequest2(
    @SerializedName("rewardsPoints") val rewardsPoints: Int,
    @SerializedName("serviceToken") val serviceToken: String,
    @SerializedName("sourceChannel") val sourceChannel: String


) {
    // String form uses the request's name without the numeric suffix.
    override fun toString(): String =
        "RewardsPointsConversionRequest(rewardsPoints=$rewardsPoints, serviceToken=$serviceToken, sourceChannel=$sourceChannel)"
}
