package app.passwordreset

import json.JsonFieldName

/**
 * Request body with the single key "username" for fetching reset options.
 */
data class PasswordResetOptionsRequest(
    @JsonFieldName("username")
    val username: String
)
