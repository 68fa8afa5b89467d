/*
 * Holds three strings that start unset and must be assigned after construction. Equals, hashCode
 * and toString read every one, so calling any of them before all three are set throws
 * UninitializedPropertyAccessException.
 */
package app.cart2

class PayPalData {
    lateinit var token: String
    lateinit var startUrl: String
    lateinit var changeUrl: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayPalData) return false

        if (token != other.token) return false
        if (startUrl != other.startUrl) return false
        if (changeUrl != other.changeUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + startUrl.hashCode()
        result = 31 * result + changeUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "PayPalData(token=$token, startUrl=$startUrl, changeUrl=$changeUrl)"
    }
}
