package app.passwordreset

import json.JsonFieldName

/**
 * firstName and lastName map to keys "firstNameOnLabel" and "lastNameOnLabel"; every field is
 * required and non-null.
 */
data class PrescriptionLabelRequest(
    @JsonFieldName("firstNameOnLabel")
    val firstName: String,
    @JsonFieldName("lastNameOnLabel")
    val lastName: String,
    @JsonFieldName("dateOfBirth")
    val dateOfBirth: String,
    @JsonFieldName("dateFilled")
    val dateFilled: String,
    @JsonFieldName("emailAddress")
    val emailAddress: String,
    @JsonFieldName("scriptNumber")
    val scriptNumber: String,
    @JsonFieldName("serviceToken")
    val serviceToken: String
)
