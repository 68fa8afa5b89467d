/*
 * Gson-mapped holder of a single boolean read from the JSON key clipped.
 */
package app.coupon.model

import com.google.gson.annotations.SerializedName

data class ClippedCouponResult(
    @SerializedName("clipped") val clipped: Boolean
)
