/*
 * Wraps a Throwable as an ErrorEvent named "account_exist". Equality, hash and text all come from
 * that one cause, so two instances with equal causes count as equal.
 */
package account.auth

import analytics2.ErrorEvent

class AccountExistError(val cause: Throwable) : ErrorEvent("account_exist", cause) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountExistError) return false

        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString(): String {
        return "AccountExistError(throwable=$cause)"
    }


}
