package payment.google

import ek.b_2
internal class GooglePaymentDataRequest(
    @b_2("merchantInfo") private val merchantInfo: MerchantInfo,
    @b_2("allowedPaymentMethods") private val allowedPaymentMethods: Array<CardPaymentMethod>,
    @b_2("transactionInfo") private val transactionInfo: TransactionInfo2,
) : ApiVersionedRequest() {
    @b_2("emailRequired")
    private val emailRequired = true
    @b_2("shippingAddressRequired")
    private val shippingAddressRequired = true
    @b_2("shippingAddressParameters")
    private val shippingAddressParameters = ShippingAddressParameters()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class; fields fixed at construction are left out because every
        // instance carries the same values.
        if (javaClass != other?.javaClass) return false
        other as GooglePaymentDataRequest
        if (merchantInfo != other.merchantInfo) return false
        // Compared by content, so two requests built from separate but equal arrays are still
        // equal.
        if (!allowedPaymentMethods.contentEquals(other.allowedPaymentMethods)) return false
        if (transactionInfo != other.transactionInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = merchantInfo.hashCode()
        result = 31 * result + allowedPaymentMethods.contentHashCode()
        result = 31 * result + transactionInfo.hashCode()
        return result
    }

    override fun toString(): String =
        "GooglePaymentDataRequest(merchantInfo=$merchantInfo, allowedPaymentMethods=${allowedPaymentMethods.contentToString()}, transactionInfo=$transactionInfo, emailRequired=$emailRequired, shippingAddressRequired=$shippingAddressRequired, shippingAddressParameters=$shippingAddressParameters)"
}
