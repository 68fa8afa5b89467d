package app.pharmacy

import com.google.gson.annotations.SerializedName

/**
 * Request object for 90-day refill.
 *
 * @property serviceToken The service token for authentication.
 * @property preferences List of preferences for 90-day refill.
 */
data class NinetyDaysRefillRequest(
    @SerializedName("serviceToken") var serviceToken: String?,
    @SerializedName("preferences") var preferences: List<Preferences2>
)
