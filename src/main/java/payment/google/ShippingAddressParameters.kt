/*
 * Fixed shipping address rules: only "US" is allowed and a phone number is required. Every
 * instance serializes the same way, and because both fields are constant and the array is compared
 * by content, any two instances are equal and share a hash.
 */
package payment.google

import com.google.gson.annotations.SerializedName
internal class ShippingAddressParameters {
    @SerializedName("allowedCountryCodes")
    private val allowedCountryCodes = arrayOf("US")
    @SerializedName("phoneNumberRequired")
    private val phoneNumberRequired = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ShippingAddressParameters
        if (!allowedCountryCodes.contentEquals(other.allowedCountryCodes)) return false
        return phoneNumberRequired == other.phoneNumberRequired
    }

    override fun hashCode(): Int {
        // Combines the array's content hash with the flag, matching the two checks in equals.
        var result = allowedCountryCodes.contentHashCode()
        result = 31 * result + phoneNumberRequired.hashCode()
        return result
    }

    override fun toString(): String =
        "GoogleShippingAddressParameters(allowedCountryCodes=${allowedCountryCodes.contentToString()}, phoneNumberRequired=$phoneNumberRequired)"
}
