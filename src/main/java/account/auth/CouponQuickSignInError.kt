/*
 * Wraps a Throwable as an ErrorEvent named for rewards guest login by phone number. It compares
 * and hashes by the cause alone and prints that cause.
 */
package account.auth

import analytics2.ErrorEvent

class CouponQuickSignInError(val cause: Throwable) :
    ErrorEvent("rewards_guest_login_via_phone_number", cause) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponQuickSignInError) return false

        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString(): String {
        return "CouponQuickSignInError(throwable=$cause)"
    }


}
