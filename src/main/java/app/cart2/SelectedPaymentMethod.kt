/*
 * Describes a chosen payment option by code, title and optional purchase-order and stored-card
 * details, and derives a PaymentMethod from the code at construction. Equality and hashing cover
 * the five constructor values but not the derived paymentType, which follows from code anyway.
 */
package app.cart2

import app.payment2.PaymentMethod

class SelectedPaymentMethod(
    val code: String,
    val purchaseOrderNumber: String?,
    val title: String,
    val tokenbaseCardId: String?,
    val tokenBaseData: TokenBaseData?
) {
    /**
     * Computed once per instance: a code equal to PaymentMethod.PAYPAL.value maps to PAYPAL, one
     * equal to AUTHORIZE_NET.value maps to AUTHORIZE_NET, and any other code gives null;
     * AUTHORIZE_NET is tested first.
     */
    val paymentType: PaymentMethod? = when(code) {
        PaymentMethod.AUTHORIZE_NET.value -> PaymentMethod.AUTHORIZE_NET
        PaymentMethod.PAYPAL.value -> PaymentMethod.PAYPAL
        else -> null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedPaymentMethod) return false

        if (code != other.code) return false
        if (purchaseOrderNumber != other.purchaseOrderNumber) return false
        if (title != other.title) return false
        if (tokenbaseCardId != other.tokenbaseCardId) return false
        if (tokenBaseData != other.tokenBaseData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + (purchaseOrderNumber?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (tokenbaseCardId?.hashCode() ?: 0)
        result = 31 * result + (tokenBaseData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SelectedPaymentMethod(code=$code, purchaseOrderNumber=$purchaseOrderNumber, title=$title, tokenbaseCardId=$tokenbaseCardId, tokenBaseData=$tokenBaseData)"
    }
}
