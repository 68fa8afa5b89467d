/*
 * Gson-mapped clip request with a coupon id; mediaPropertyId has a default value.
 */
package app.coupon.model

import com.google.gson.annotations.SerializedName

data class ClipCouponRequest(
    @SerializedName("id") val id: String,
    @SerializedName("mediaPropertyId") val mediaPropertyId: String = "I"
)
