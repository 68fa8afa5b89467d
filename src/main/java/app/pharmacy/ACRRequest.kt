package app.pharmacy

import com.google.gson.annotations.SerializedName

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
data class AcrRequest(
    @SerializedName("customerNumber") var customerNumber: String? = null,
    @SerializedName("eid") var eid: String? = null,
    @SerializedName("serviceToken") var serviceToken: String? = null,
    @SerializedName("action") var action: String? = null,
    @SerializedName("listOfGcnNos") var listOfGcnNos: String? = null,
    @SerializedName("acrConsent") var acrConsent: ArrayList<AcrConsent>? = null
)
