/*
 * Wraps the Date that Gson reads from the nested JSON key iso.
 */
package app.coupon.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CouponDate(
    @SerializedName("iso") val value: Date
)
