package app.pharmacy

import com.google.gson.annotations.SerializedName

/**
 * Request object for the pharmacy Rx API.
 *
 * @property serviceToken The service token for authentication.
 * @property scriptWorkflowState Current script workflow state.
 */
data class PharmacyRxApiRequest(
    @SerializedName("serviceToken") val serviceToken: String,
    @SerializedName("scriptWorkflowState") val scriptWorkflowState: String
)
