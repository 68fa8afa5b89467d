/*
 * Builds one profile-stitching request from a session and sends it through the repository service.
 * The request carries a single push consent set to true, plus the device push token, the session's
 * casToken, the channel id as username and the device id as ecid. The stored flag and link status
 * are written only after getDataOrThrow returns, so a failed call leaves both unchanged.
 */
package ajo.repository

import account.auth.Session2
import androidx.core.content.edit
import app.push.EcidLinkStatus
import app.push.PharmacyServiceType
import app.push.PushPreferenceType
import push.CustomerConsentRequest
import push.ProfileStitchingRequest
import push.RegisterDeRegister

// Links the session's profile to this device for push and stores the linked state.
class ProfileStitchingContinuation(
    private val repository: AJORepository,
    private val token: String,
    private val deviceToken: String,
    private val channelId: String,
    private val deviceId: String,
) : suspend (Session2) -> String? {
    override suspend fun invoke(session: Session2): String? =
        repository.service.profileStitching(
            repository.createHeaders(token), ProfileStitchingRequest(
                RegisterDeRegister(customerConsent = listOf(CustomerConsentRequest(PharmacyServiceType.PHARMACYSERVICEINFORMATION.value, PushPreferenceType.PUSH.value, true)),
                pushToken = deviceToken, serviceToken = session.casToken, username = channelId, ecid = deviceId)
            )
        ).getDataOrThrow().let { response ->
            repository.preferences.edit { putBoolean("eldenex.ajo.sharedPreferences.profileStitchingStatus", true) }
            repository.saveLinkStatus(EcidLinkStatus.ALREADY_LINKED.value)
            // Yields null when the response has no profileStitchingResponse, even though the
            // linked state has already been saved.
            response.profileStitchingResponse?.profileStitchingStatus
        }
}
