package app.pharmacy

import json.JsonFieldName

/**
 * Request object for the pharmacy Rx API.
 *
 * @property serviceToken The service token for authentication.
 * @property scriptWorkflowState Current script workflow state.
 */
data class PharmacyRxApiRequest(
    @JsonFieldName("serviceToken") val serviceToken: String,
    @JsonFieldName("scriptWorkflowState") val scriptWorkflowState: String
)
