package payment.google

import ek.b_2
internal class TokenizationSpecification(
    @b_2("parameters") private val parameters: GatewayParameters
) {
    @b_2("type")
    private val type = "PAYMENT_GATEWAY"

    /**
     * Compares the constant type and the gateway parameters; GatewayParameters does not override
     * equals, so this falls back to identity for it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenizationSpecification) return false
        if (type != other.type) return false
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
