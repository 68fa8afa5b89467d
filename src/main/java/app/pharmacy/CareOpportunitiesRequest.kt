package app.pharmacy

import json.JsonFieldName

/**
 * Request object for fetching care opportunities.
 *
 * @param serviceToken The service token for authentication.
 */
data class CareOpportunitiesRequest(
    @JsonFieldName("serviceToken") val serviceToken: String,
    @JsonFieldName("guid") val guid: String = "",
    @JsonFieldName("lastName") val lastName: String = "",
    @JsonFieldName("dateOfBirth") val dateOfBirth: String = "",
    @JsonFieldName("pharmacyCustomerNumber") val pharmacyCustomerNumber: String = ""
)
