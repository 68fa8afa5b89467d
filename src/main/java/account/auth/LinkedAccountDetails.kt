/*
 * Carries a linked account's first name, last name and link status, all nullable. Equality and
 * hash cover all three fields.
 */
package account.auth

class LinkedAccountDetails(
    val firstName: String?,
    val lastName: String?,
    val linkStatus: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkedAccountDetails) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (linkStatus != other.linkStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so an instance with all three fields null hashes to 0.
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (linkStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LinkedAccountDetails(firstName=$firstName, lastName=$lastName, linkStatus=$linkStatus)"
    }
}
