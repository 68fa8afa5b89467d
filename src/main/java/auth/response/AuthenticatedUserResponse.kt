/*
 * Holds the signed-in user's response payload, with each property bound through Gson's
 * @SerializedName to the JSON key of the same name.
 */
package auth.response

import app.passwordreset.Expiration
import com.google.gson.annotations.SerializedName

/**
 * Only pharmacy, wellness, uba and passwordReminderCounter are non-nullable; the other four
 * properties default to null when built directly in Kotlin.
 */
data class AuthenticatedUserResponse(
    @SerializedName("serviceToken")
    val serviceToken: String? = null,
    @SerializedName("pharmacy")
    val pharmacy: Boolean,
    @SerializedName("wellness")
    val wellness: Boolean,
    @SerializedName("uba")
    val uba: Boolean,
    @SerializedName("expiration")
    val expiration: Expiration? = null,
    @SerializedName("passwordUpdateDate")
    val passwordUpdateDate: String? = null,
    @SerializedName("passwordReminderTimestamp")
    val passwordReminderTimestamp: String? = null,
    @SerializedName("passwordReminderCounter")
    val passwordReminderCounter: Int,
)
