package push

import ek.b_2

/**
 * Null when the consents block is absent from the response.
 */
data class FetchPushPreferenceResponse(
    @b_2("retrieveConsentsResp")
    val retrieveConsentsResp: RetrieveConsentsResp? = null
)
