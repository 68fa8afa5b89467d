package app.passwordreset

import ek.b_2
import java.util.ArrayList

/**
 * Every field has a default, so an empty or partial payload still constructs. Missing booleans
 * read as false and the counter as zero, which looks the same as an explicit false or zero.
 * emailAddress may hold several addresses or be null.
 */
data class AddRewardsResponse(
    @b_2("serviceToken") val serviceToken: String? = null,
    @b_2("pharmacy") val pharmacy: Boolean = false,
    @b_2("wellness") val wellness: Boolean = false,
    @b_2("uba") val uba: Boolean = false,
    @b_2("expiration") val expiration: Expiration? = null,
    @b_2("verificationRequired") val verificationRequired: String? = null,
    @b_2("emailAddress") val emailAddress: ArrayList<String>? = null,
    @b_2("phoneNumber") val phoneNumber: String? = null,
    @b_2("emailMatched") val emailMatched: String? = null,
    @b_2("emailSent") val emailSent: Boolean = false,
    @b_2("phoneMatched") val phoneMatched: String? = null,
    @b_2("rewardsIdMatched") val rewardsIdMatched: String? = null,
    @b_2("guid") val guid: String? = null,
    @b_2("passwordUpdateDate") val passwordUpdateDate: String? = null,
    @b_2("passwordReminderTimestamp") val passwordReminderTimestamp: String? = null,
    @b_2("passwordReminderCounter") val passwordReminderCounter: Int = 0
)
