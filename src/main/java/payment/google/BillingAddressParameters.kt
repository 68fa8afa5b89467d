/*
 * Serializes the billing address format, which defaults to the name of
 * PaymentDefaults.defaultLevel; equality, hashing and toString all depend only on that format.
 */
package payment.google

import com.google.gson.annotations.SerializedName
import app.payment.model.PaymentDefaults
internal class BillingAddressParameters(
    @SerializedName("format") private val format: String = PaymentDefaults.defaultLevel.name
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingAddressParameters) return false
        if (format != other.format) return false
        return true
    }

    /**
     * Hashes only format, matching equals, so equal instances give equal hashes.
     */
    override fun hashCode(): Int = format.hashCode()

    override fun toString(): String = "GoogleBillingAddressParameters(format=$format)"
}
