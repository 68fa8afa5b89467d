package app.pharmacy

import json.JsonFieldName

/**
 * Request object for 90-day refill.
 *
 * @property serviceToken The service token for authentication.
 * @property preferences List of preferences for 90-day refill.
 */
data class NinetyDaysRefillRequest(
    @JsonFieldName("serviceToken") var serviceToken: String?,
    @JsonFieldName("preferences") var preferences: List<Preferences2>
)
