package app.passwordreset

import json.JsonFieldName

/**
 * Property token is sent under JSON key "serviceToken".
 */
data class RefreshTokenBody(
    @JsonFieldName("serviceToken")
    val token: String
)
