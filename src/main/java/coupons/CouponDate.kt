/*
 * Wraps the Date that Gson reads from the iso key; equality and hashing defer to that Date,
 * reading it throws if the key was missing, and toString prints it under the label value.
 */
package coupons

import com.google.gson.annotations.SerializedName
import java.util.Date

class CouponDate {
    @SerializedName("iso")
    private lateinit var isoDate: Date

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponDate) return false

        if (isoDate != other.isoDate) return false

        return true
    }

    override fun hashCode(): Int {
        return isoDate.hashCode()
    }

    override fun toString(): String {
        return "CouponDate(value=$isoDate)"
    }


}
