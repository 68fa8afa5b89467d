/*
 * Calls the same stitching endpoint as ProfileStitchingContinuation, but the consent value comes
 * from the caller's optIn. Unlike that class, it writes no preference flag and no link status.
 * deviceId may be null and is sent as the ecid as it is.
 */
package ajo.repository

import account.auth.Session2
import app.push.PharmacyServiceType
import app.push.PushPreferenceType
import push.CustomerConsentRequest
import push.ProfileStitchingRequest
import push.RegisterDeRegister

// Sends the push consent choice for an existing link without touching the stored state.
class UpdateProfileStitchingContinuation(
    private val repository: AJORepository,
    private val token: String,
    private val optIn: Boolean,
    private val pushToken: String,
    private val channelId: String,
    private val deviceId: String?,
) : suspend (Session2) -> String? {
    /**
     * Only the server's status string is returned, or null when the response lacks
     * profileStitchingResponse.
     */
    override suspend fun invoke(session: Session2): String? =
        repository.service.profileStitching(
            repository.createHeaders(token), ProfileStitchingRequest(
                RegisterDeRegister(customerConsent = listOf(CustomerConsentRequest(PharmacyServiceType.PHARMACYSERVICEINFORMATION.value, PushPreferenceType.PUSH.value, optIn)),
                    pushToken = pushToken, serviceToken = session.casToken, username = channelId, ecid = deviceId)
            )
        ).getDataOrThrow().let { response ->
            response.profileStitchingResponse?.profileStitchingStatus
        }
}
