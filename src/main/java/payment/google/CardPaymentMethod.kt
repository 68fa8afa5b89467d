/*
 * Describes one card payment method as JSON, with type fixed to "CARD", its card parameters and
 * its tokenization specification. GooglePaymentDataRequest and PaymentMethodsRequest hold arrays
 * of these. Equality and hashing combine all three fields, so two methods are equal only when
 * their nested parameters and specifications are equal.
 */
package payment.google

import com.google.gson.annotations.SerializedName
internal class CardPaymentMethod(
    @SerializedName("parameters") private val parameters: GooglePaymentParameters,
    @SerializedName("tokenizationSpecification") private val tokenizationSpecification: TokenizationSpecification,
) {
    @SerializedName("type")
    private val type = "CARD"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardPaymentMethod) return false
        if (type != other.type) return false
        if (parameters != other.parameters) return false
        if (tokenizationSpecification != other.tokenizationSpecification) return false
        return true
    }

    /**
     * Folds type, then parameters, then tokenization with multiplier 31, in the same order that
     * equals checks them.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + tokenizationSpecification.hashCode()
        return result
    }

    override fun toString(): String =
        "GoogleAllowedPaymentMethods(type=$type, parameters=$parameters, tokenizationSpecification=$tokenizationSpecification)"
}
