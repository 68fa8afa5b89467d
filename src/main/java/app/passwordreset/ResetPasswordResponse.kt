/*
 * Gson fills this password-reset reply by the SerializedName keys; Kotlin types are non-null, yet
 * Gson can still leave a field null when its key is absent.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse(
    @SerializedName("expiration") val expiration: Expiration,
    @SerializedName("passwordReminderCounter") val passwordReminderCounter: Int,
    @SerializedName("passwordReminderTimestamp") val passwordReminderTimestamp: String,
    @SerializedName("passwordUpdateDate") val passwordUpdateDate: String,
    @SerializedName("pharmacy") val pharmacy: Boolean,
    @SerializedName("serviceToken") val serviceToken: String,
    @SerializedName("successFlag") val successFlag: String,
    @SerializedName("wellness") val wellness: Boolean
)
