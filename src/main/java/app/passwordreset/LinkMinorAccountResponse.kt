package app.passwordreset

import json.JsonFieldName

/**
 * Response body; emailAddress is a list, while phoneNumber and guid are required.
 */
data class LinkMinorAccountResponse(
    @JsonFieldName("emailAddress")
    val emailAddress: ArrayList<String>,
    @JsonFieldName("phoneNumber")
    val phoneNumber: String,
    @JsonFieldName("guid")
    val guid: String
)
