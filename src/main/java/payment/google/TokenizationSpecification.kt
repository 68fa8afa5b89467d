/*
 * Tokenization setting with type "PAYMENT_GATEWAY" that carries gateway parameters;
 * CardPaymentMethod embeds it and relies on its equals and hashCode.
 */
package payment.google

import com.google.gson.annotations.SerializedName
internal class TokenizationSpecification(
    @SerializedName("parameters") private val parameters: GatewayParameters
) {
    @SerializedName("type")
    private val type = "PAYMENT_GATEWAY"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenizationSpecification) return false
        if (type != other.type) return false
        // GatewayParameters does not override equals, so this check passes only when both hold the
        // same instance.
        if (parameters != other.parameters) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + parameters.hashCode()
        return result
    }

    override fun toString(): String = "GoogleTokenizationSpecification(type=$type, parameters=$parameters)"
}
