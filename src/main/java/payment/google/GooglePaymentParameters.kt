/*
 * Card parameters for a payment method: the given card networks, auth methods taken from every
 * PaymentAuthType value, and a required billing address in the default format. Equality and
 * hashing cover all four serialized fields and compare both arrays by content, not by reference.
 */
package payment.google

import com.google.gson.annotations.SerializedName
import app.payment.model.PaymentAuthType
internal class GooglePaymentParameters(
    @SerializedName("allowedCardNetworks") private val allowedCardNetworks: Array<String>,
) {
    /**
     * Built from PaymentAuthType.values() in declaration order, so every instance gets the same
     * list, and any new enum constant appears in the serialized JSON.
     */
    @SerializedName("allowedAuthMethods")
    private val allowedAuthMethods = PaymentAuthType.values().map { it.value }.toTypedArray()
    @SerializedName("billingAddressRequired")
    private val billingAddressRequired = true
    @SerializedName("billingAddressParameters")
    private val billingAddressParameters = BillingAddressParameters()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GooglePaymentParameters
        if (!allowedAuthMethods.contentEquals(other.allowedAuthMethods)) return false
        // Compares networks by content and order, so ["VISA", "AMEX"] and ["AMEX", "VISA"] count
        // as unequal, while two separate arrays with the same strings in the same order are equal.
        if (!allowedCardNetworks.contentEquals(other.allowedCardNetworks)) return false
        if (billingAddressRequired != other.billingAddressRequired) return false
        if (billingAddressParameters != other.billingAddressParameters) return false
        return true
    }

    override fun hashCode(): Int {
        var result = allowedAuthMethods.contentHashCode()
        result = 31 * result + allowedCardNetworks.contentHashCode()
        result = 31 * result + billingAddressRequired.hashCode()
        result = 31 * result + billingAddressParameters.hashCode()
        return result
    }

    override fun toString(): String =
        "GooglePaymentParameters(allowedAuthMethods=${allowedAuthMethods.contentToString()}, allowedCardNetworks=${allowedCardNetworks.contentToString()}, billingAddressRequired=$billingAddressRequired, billingAddressParameters=$billingAddressParameters)"
}
