/*
 * Wraps the merchant name serialized as merchantName; equality and hashing use only that name, and
 * toString labels it GoogleMerchantInfo.
 */
package payment.google

import com.google.gson.annotations.SerializedName
internal class MerchantInfo(
    @SerializedName("merchantName") private val merchantName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantInfo) return false
        if (merchantName != other.merchantName) return false
        return true
    }

    override fun hashCode(): Int = merchantName.hashCode()

    override fun toString(): String = "GoogleMerchantInfo(merchantName=$merchantName)"
}
