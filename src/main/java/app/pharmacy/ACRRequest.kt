package app.pharmacy

import json.JsonFieldName

/**
 * Represents an ACR consent request.
 * This data class holds the necessary information for requesting or modifying ACR consent.
 *
 * @property customerNumber The customer's number associated with the ACR request.
 * @property eid The entity identifier.
 * @property serviceToken A token used for service authentication.
 * @property action The action to be performed.
 * @property listOfGcnNos The Generic Code Numbers (GCNs) for which ACR is requested.
 * @property acrConsent A list of ACR consent details for each GCN.
 */
data class ACRRequest(
    @JsonFieldName("customerNumber") var customerNumber: String? = null,
    @JsonFieldName("eid") var eid: String? = null,
    @JsonFieldName("serviceToken") var serviceToken: String? = null,
    @JsonFieldName("action") var action: String? = null,
    @JsonFieldName("listOfGcnNos") var listOfGcnNos: String? = null,
    @JsonFieldName("acrConsent") var acrConsent: ArrayList<AcrConsent>? = null
)
