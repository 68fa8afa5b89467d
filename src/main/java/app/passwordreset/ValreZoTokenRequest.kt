package app.passwordreset

import json.JsonFieldName

/**
 * Request body carrying only the phone number under key "phoneNumber".
 */
data class ValreZoTokenRequest(
    @JsonFieldName("phoneNumber")
    val phoneNumber: String
)
