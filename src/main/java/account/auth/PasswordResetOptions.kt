/*
 * Holds a password reset request id, an optional user name and the verification options offered.
 * Equality and hash cover all three.
 */
package account.auth

class PasswordResetOptions(
    val requestId: String,
    val userName: String?,
    val options: List<VerificationOption>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PasswordResetOptions) return false

        if (requestId != other.requestId) return false
        // List equality goes element by element in order, so the same options in a different order
        // make the instances unequal.
        if (options != other.options) return false
        if (userName != other.userName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + (userName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PasswordResetOptions(requestId=$requestId, options=$options, userName=$userName)"
    }


}
