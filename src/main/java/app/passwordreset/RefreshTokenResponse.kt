package app.passwordreset

import json.JsonFieldName

/**
 * Property token maps to key "serviceToken"; expiration is required.
 */
data class RefreshTokenResponse (
    @JsonFieldName("serviceToken")
    val token: String,
    @JsonFieldName("expiration")
    val expiration: Expiration2
)
