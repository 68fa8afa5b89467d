/*
 * Gson-mapped reply carrying one clipped flag, exposed read-only through clipped; a missing
 * clipped key leaves the default false, so absence reads the same as an explicit false.
 */
package coupons

import com.google.gson.annotations.SerializedName

class ClippedCouponResult {
    @SerializedName("clipped")
    private var _clipped: Boolean = false

    val clipped: Boolean
        get() = _clipped

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClippedCouponResult) return false

        return _clipped == other._clipped
    }

    override fun hashCode(): Int {
        return _clipped.hashCode()
    }

    override fun toString(): String {
        return "ClippedCouponResult(clipped=$_clipped)"
    }
}
