/*
 * Describes one verification choice: a type from the nested three-value enum plus a value string.
 * Instances are compared and hashed by both.
 */
package account.auth

class VerificationOption(val type: VerificationType, val value: String) {
    /**
     * Both mappers and verificationTypeLabel switch over these values with no else branch, so
     * adding a value needs a new branch in each.
     */
    enum class VerificationType {
        EMAIL, TEXT_MESSAGE, VOICE_CALL
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerificationOption) return false

        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerificationOption(type=$type, value=$value)"
    }
}
