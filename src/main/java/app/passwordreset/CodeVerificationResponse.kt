/*
 * Gson model of a code-verification reply holding identity, service token, program flags,
 * expiration and password-reminder fields.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

/**
 * The first three properties have no defaults, so there is no no-argument constructor; Gson then
 * skips Kotlin defaults and leaves absent keys null, false or 0.
 */
data class CodeVerificationResponse(
        @SerializedName("guid") val guid: String,
        @SerializedName("userName") val userName: String,
        @SerializedName("serviceToken") val serviceToken: String,
        @SerializedName("uba") val uba: Boolean = false,
        @SerializedName("pharmacy") val pharmacy: Boolean = false,
        @SerializedName("wellness") val wellness: Boolean = false,
        @SerializedName("expiration") val expiration: Expiration? = null,
        @SerializedName("passwordUpdateDate") val passwordUpdateDate: String? = null,
        @SerializedName("passwordReminderTimestamp") val passwordReminderTimestamp: String? = null,
        @SerializedName("passwordReminderCounter") val passwordReminderCounter: Int = 0
)
