/*
 * Wraps a Throwable as an ErrorEvent named "add_rewards_account". Equality and hash depend only on
 * the cause, and toString shows the cause's text under the label throwable.
 */
package account.auth

import analytics2.ErrorEvent

class AddRewardsAccountError(val cause: Throwable) :
    ErrorEvent("add_rewards_account", cause) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddRewardsAccountError) return false

        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString(): String {
        return "AddRewardsAccountError(throwable=$cause)"
    }


}
