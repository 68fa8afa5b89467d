/*
 * Request body holding a coupon id plus a mediaPropertyId that every instance fixes to the same
 * constant; Gson writes both private fields under their annotated names.
 */
package coupons

import com.google.gson.annotations.SerializedName

class ClipCouponRequest(@SerializedName("id")
                        private val id: String) {

    /**
     * Not a constructor parameter, so callers cannot change it and equals in effect compares ids
     * only.
     */
    @SerializedName("mediaPropertyId")
    private val mediaPropertyId: String = "A"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClipCouponRequest) return false

        if (id != other.id) return false
        if (mediaPropertyId != other.mediaPropertyId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mediaPropertyId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClipCouponRequest(id=$id, mediaPropertyId=$mediaPropertyId)"
    }
}
