/*
 * Sends an un-stitching request with the push consent set to false and passes through the nullable
 * channel id and isDeletedUser flag. Once getDataOrThrow returns, it resets local state in a fixed
 * order: remember-me off, the NO_LINK_FOUND link status, the stitching flag false, then
 * ajoManager.clear(). If the call throws, none of these steps run.
 */
package ajo.repository

import account.auth.Session2
import androidx.core.content.edit
import app.push.EcidLinkStatus
import app.push.PharmacyServiceType
import app.push.PushPreferenceType
import push.CustomerConsentRequest
import push.ProfileUnStitchingRequest
import push.RegisterDeRegisterForUnStitching

// Removes the push link for this device and resets the stored linked state.
class ProfileUnStitchingContinuation(
    private val repository: AJORepository,
    private val token: String,
    private val deviceToken: String,
    private val channelId: String?,
    private val deviceId: String,
    private val isDeletedUser: Boolean?,
) : suspend (Session2) -> String? {
    override suspend fun invoke(session: Session2): String? =
        repository.service.profileUnStitching(
            repository.createHeaders(token), ProfileUnStitchingRequest(
                RegisterDeRegisterForUnStitching(customerConsent = listOf(CustomerConsentRequest(PharmacyServiceType.PHARMACYSERVICEINFORMATION.value, PushPreferenceType.PUSH.value, false)),
                pushToken = deviceToken, serviceToken = session.casToken, username = channelId, ecid = deviceId, isDeletedUser = isDeletedUser)
            )
        ).getDataOrThrow().let { response ->
            val ajoManager = repository.ajoManager
            // Remember-me is switched off on the same manager before clear() runs, so both apply
            // to one instance.
            ajoManager.setRememberMe(false)
            repository.saveLinkStatus(EcidLinkStatus.NO_LINK_FOUND.value)
            repository.preferences.edit { putBoolean("eldenex.ajo.sharedPreferences.profileStitchingStatus", false) }
            ajoManager.clear()
            // The result is null when the response carries no profileUnStitchingResponse, after
            // all local state has already been reset.
            response.profileUnStitchingResponse?.profileStitchingStatus
        }
}
