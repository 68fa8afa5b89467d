package app.passwordreset

import json.JsonFieldName

/**
 * Same fields and nullability as LinkAdultAccountRequest; only the Kotlin type differs.
 */
data class LinkMinorAccountRequest(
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
