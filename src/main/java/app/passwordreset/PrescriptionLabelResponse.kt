/*
 * Uses the same token, flag and expiration keys as LoginResponse, but here serviceToken and
 * expiration are nullable, and password reminder fields are added.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

/**
 * passwordUpdateDate and passwordReminderTimestamp stay raw strings and are not parsed here.
 */
data class PrescriptionLabelResponse(
    @SerializedName("serviceToken")
    val serviceToken: String?,
    @SerializedName("pharmacy")
    val pharmacy: Boolean,
    @SerializedName("wellness")
    val wellness: Boolean,
    @SerializedName("uba")
    val uba: Boolean,
    @SerializedName("expiration")
    val expiration: Expiration?,
    @SerializedName("passwordUpdateDate")
    val passwordUpdateDate: String,
    @SerializedName("passwordReminderTimestamp")
    val passwordReminderTimestamp: String,
    @SerializedName("passwordReminderCounter")
    val passwordReminderCounter: Int
)
