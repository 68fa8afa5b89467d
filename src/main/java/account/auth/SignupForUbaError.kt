/*
 * Wraps a Throwable as an ErrorEvent named "sign_up_for_uba_acc". Equality and hash depend only on
 * the cause, and toString prints that cause.
 */
package account.auth

import analytics2.ErrorEvent

class SignupForUbaError(val cause: Throwable) : ErrorEvent("sign_up_for_uba_acc", cause) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignupForUbaError) return false

        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString(): String {
        return "SignupForUBAError(throwable=$cause)"
    }


}
