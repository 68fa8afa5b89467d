package app.passwordreset

import json.JsonFieldName

/**
 * Property token maps to JSON key "serviceToken"; expiration is required and uses Expiration2.
 */
public data class LoginResponse (
    @JsonFieldName("serviceToken")
    val token: String,
    @JsonFieldName("pharmacy")
    val pharmacy: Boolean,
    @JsonFieldName("wellness")
    val wellness: Boolean,
    @JsonFieldName("uba")
    val uba: Boolean,
    @JsonFieldName("expiration")
    val expiration: Expiration2
)
