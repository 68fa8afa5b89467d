/*
 * Wraps a Throwable as an ErrorEvent for the link-my-family adult-account flow. It compares and
 * hashes by the cause and by linkOption.
 */
package account.auth

import analytics2.ErrorEvent

class LinkMyFamilyAdultAccError(val cause: Throwable) :
    ErrorEvent(
        "link_my_family_adult_acc" + "",
        cause
    ) {

    /**
     * Every instance gets this same constant, so equality and hash in effect vary only with the
     * cause.
     */
    val linkOption = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkMyFamilyAdultAccError) return false

        if (cause != other.cause) return false
        if (linkOption != other.linkOption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cause.hashCode()
        result = 31 * result + linkOption.hashCode()
        return result
    }

    override fun toString(): String {
        return "LinkMyFamilyAdultAccError(throwable=$cause, linkOption=$linkOption)"
    }


}
