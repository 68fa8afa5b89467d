/*
 * Gson model for the reply to an add-rewards request. It reports program flags, expiration,
 * matched contact details and password-reminder data, along with a service token and guid.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every property has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * keys missing from the JSON stay null, false or 0.
 */
data class AddRewardsResponse(
    @SerializedName("serviceToken") val serviceToken: String? = null,
    @SerializedName("pharmacy") val pharmacy: Boolean = false,
    @SerializedName("wellness") val wellness: Boolean = false,
    @SerializedName("uba") val uba: Boolean = false,
    @SerializedName("expiration") val expiration: Expiration? = null,
    @SerializedName("verificationRequired") val verificationRequired: String? = null,
    @SerializedName("emailAddress") val emailAddress: ArrayList<String>? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("emailMatched") val emailMatched: String? = null,
    @SerializedName("emailSent") val emailSent: Boolean = false,
    @SerializedName("phoneMatched") val phoneMatched: String? = null,
    @SerializedName("rewardsIdMatched") val rewardsIdMatched: String? = null,
    @SerializedName("guid") val guid: String? = null,
    @SerializedName("passwordUpdateDate") val passwordUpdateDate: String? = null,
    @SerializedName("passwordReminderTimestamp") val passwordReminderTimestamp: String? = null,
    @SerializedName("passwordReminderCounter") val passwordReminderCounter: Int = 0
)
