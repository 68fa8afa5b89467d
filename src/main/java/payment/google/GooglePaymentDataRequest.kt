/*
 * Assembles the full payment data request as JSON: merchant info, the allowed card methods and
 * transaction info, plus the inherited API version fields. It also sets constant flags that
 * require an email and a shipping address, limited by ShippingAddressParameters. Equality and
 * hashing cover only the three constructor fields; the constant fields are the same on every
 * instance.
 */
package payment.google

import com.google.gson.annotations.SerializedName
internal class GooglePaymentDataRequest(
    @SerializedName("merchantInfo") private val merchantInfo: MerchantInfo,
    @SerializedName("allowedPaymentMethods") private val allowedPaymentMethods: Array<CardPaymentMethod>,
    @SerializedName("transactionInfo") private val transactionInfo: TransactionInfo2,
) : ApiVersionedRequest() {
    @SerializedName("emailRequired")
    private val emailRequired = true
    @SerializedName("shippingAddressRequired")
    private val shippingAddressRequired = true
    @SerializedName("shippingAddressParameters")
    private val shippingAddressParameters = ShippingAddressParameters()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GooglePaymentDataRequest
        if (merchantInfo != other.merchantInfo) return false
        // Arrays compare by reference by default, so contentEquals checks the methods element by
        // element through CardPaymentMethod.equals, in order.
        if (!allowedPaymentMethods.contentEquals(other.allowedPaymentMethods)) return false
        if (transactionInfo != other.transactionInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = merchantInfo.hashCode()
        // contentHashCode mirrors contentEquals, so arrays with equal contents hash alike.
        result = 31 * result + allowedPaymentMethods.contentHashCode()
        result = 31 * result + transactionInfo.hashCode()
        return result
    }

    override fun toString(): String =
        "GooglePaymentDataRequest(merchantInfo=$merchantInfo, allowedPaymentMethods=${allowedPaymentMethods.contentToString()}, transactionInfo=$transactionInfo, emailRequired=$emailRequired, shippingAddressRequired=$shippingAddressRequired, shippingAddressParameters=$shippingAddressParameters)"
}
