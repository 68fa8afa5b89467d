package app.passwordreset

import ek.b_2

/**
 * guid, userName and serviceToken have no default and must be present. The flags, expiration and
 * reminder fields fall back to false, null or zero when absent.
 */
data class CodeVerificationResponse(
        @b_2("guid") val guid: String,
        @b_2("userName") val userName: String,
        @b_2("serviceToken") val serviceToken: String,
        @b_2("uba") val uba: Boolean = false,
        @b_2("pharmacy") val pharmacy: Boolean = false,
        @b_2("wellness") val wellness: Boolean = false,
        @b_2("expiration") val expiration: Expiration? = null,
        @b_2("passwordUpdateDate") val passwordUpdateDate: String? = null,
        @b_2("passwordReminderTimestamp") val passwordReminderTimestamp: String? = null,
        @b_2("passwordReminderCounter") val passwordReminderCounter: Int = 0
)
