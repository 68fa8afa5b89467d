package app.passwordreset

import json.JsonFieldName

/**
 * Response body; phoneNumber may be null, and emailAddress is a list of addresses.
 */
data class PasswordResetOptionsResponse(
    @JsonFieldName("guid")
    val guid: String,
    @JsonFieldName("emailAddress")
    val emailAddress: ArrayList<String>,
    @JsonFieldName("phoneNumber")
    val phoneNumber: String?,
    @JsonFieldName("userName")
    val userName: String
)
