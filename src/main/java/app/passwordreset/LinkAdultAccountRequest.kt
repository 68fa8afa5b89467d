package app.passwordreset

import json.JsonFieldName

/**
 * Request body whose JSON keys match the property names; dateFilled, scriptNumber and zipCode may
 * be null and sent absent.
 */
data class LinkAdultAccountRequest(
    @JsonFieldName("firstName")
    val firstName: String,
    @JsonFieldName("lastName")
    val lastName: String,
    @JsonFieldName("dateOfBirth")
    val dateOfBirth: String,
    @JsonFieldName("dateFilled")
    val dateFilled: String?,
    @JsonFieldName("scriptNumber")
    val scriptNumber: String?,
    @JsonFieldName("zipCode")
    val zipCode: String?,
    @JsonFieldName("serviceToken")
    val serviceToken: String
)
