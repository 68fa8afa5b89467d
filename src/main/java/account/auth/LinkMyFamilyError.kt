/*
 * Sends a pharmacy family-link failure as an AnalyticsEvent named "event80". Its params hold the
 * form key and the cause's message, and equality is by cause alone.
 */
package account.auth

import analytics2.AnalyticsEvent
import util.eventsOf

class LinkMyFamilyError(val cause: Throwable) : AnalyticsEvent(
    "event80", hashMapOf(
        "eVar4" to "app:form:pharmacy-link-family",
        "eVar44" to (cause.message ?: "")
    ), eventsOf("event80")
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkMyFamilyError) return false

        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString(): String {
        return "LinkMyFamilyError(throwable=$cause)"
    }


}
