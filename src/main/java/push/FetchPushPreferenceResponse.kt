/*
 * Top-level Gson response that carries the retrieved consents, or null when they are absent.
 */
package push

import com.google.gson.annotations.SerializedName

data class FetchPushPreferenceResponse(
    @SerializedName("retrieveConsentsResp")
    val retrieveConsentsResp: RetrieveConsentsResp? = null
)
