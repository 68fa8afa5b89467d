/*
 * Carries only the mdid key, the same identifier key that ClippedOffer exposes.
 */
package app.coupon.model

import com.google.gson.annotations.SerializedName

data class RecommendedOffer(
    @SerializedName("mdid") val mdid: String
)
