package app.pharmacy

import json.JsonFieldName

/**
 * Represents the link status and contact information associated with an account.
 */
data class LinkStatus(
    @JsonFieldName("linkId") val linkId: Int? = null,
    @JsonFieldName("status") val status: String? = null,
    @JsonFieldName("firstName") val firstName: String? = null,
    @JsonFieldName("lastName") val lastName: String? = null,
    @JsonFieldName("contactType") val contactType: String? = null,
    @JsonFieldName("contactInfo") val contactInfo: String? = null,
    @JsonFieldName("expDate") val expDate: String? = null,
)
