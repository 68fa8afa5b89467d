/*
 * Nullable card summary of last four digits and card type. Equality compares both, and a null
 * field contributes 0 to hashCode, so two all-null instances are equal and both hash to 0.
 */
package app.cart2

class TokenBaseData(
    val ccLast4Digits: String?,
    val ccType: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenBaseData) return false

        if (ccLast4Digits != other.ccLast4Digits) return false
        if (ccType != other.ccType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ccLast4Digits?.hashCode() ?: 0
        result = 31 * result + (ccType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TokenBaseData(ccLast4Digits=$ccLast4Digits, ccType=$ccType)"
    }
}
