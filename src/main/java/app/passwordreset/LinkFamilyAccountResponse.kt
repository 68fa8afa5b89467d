package app.passwordreset

import json.JsonFieldName

/**
 * Response body; linkStatus may be null, so read it as optional.
 */
data class LinkFamilyAccountResponse(
    @JsonFieldName("firstName")
    val firstName: String,
    @JsonFieldName("lastName")
    val lastName: String,
    @JsonFieldName("linkStatus")
    val linkStatus: String?
)
