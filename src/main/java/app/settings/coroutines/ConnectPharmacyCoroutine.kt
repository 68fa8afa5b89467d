/*
 * Follows the connection of one pharmacy account and mirrors each state onto the settings view
 * model's loading, sessionError, linkInProgress and ajoLinkedState values. When the account is
 * added, it fetches a token and asks linkRepository for the ECID link status. Each status then
 * leads to a different result, and NO_LINK_FOUND also runs the unstitching request through
 * syncManager. ConnectPharmacyCoroutine wraps this so it can be passed as a suspend function of a
 * CoroutineScope.
 */
package app.settings.coroutines

import androidx.lifecycle.viewModelScope
import app.ajo.interactor.GetECIDStatus
import app.ajo.interactor.ProfileUnStitching
import app.push.EcidLinkStatus
import com.eldenex.logic.more.SettingsViewModel
import com.eldenex.logic.pharmacy.PharmacyConnectState
import com.eldenex.logic.pharmacy.PharmacyConnectState.ResultFailed
import com.eldenex.logic.pharmacy.PharmacyConnectState.Loading
import com.eldenex.logic.pharmacy.PharmacyConnectState.PharmacyAddedState
import usecase.invokeWithInput
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal suspend fun SettingsViewModel.showConnectPharmacy(pharmacyId: String) {
    // collect suspends the caller until the flow ends, so states are handled one at a time in the
    // order they are emitted.
    globalEvents.linkedAccountsFlow(pharmacyId).collect { state: PharmacyConnectState ->
        when (state) {
            is Loading -> {
                loading.value = true
            }
            is PharmacyAddedState -> {
                loading.value = false
                loading.value = true
                viewModelScope.launch {
                    val uid = ajoManager.fetchToken() ?: return@launch
                    // A missing user name or profile user id is sent as an empty string.
                    val param = GetECIDStatus.Param(uid, analyticsContext.getUser().userName ?: "", analyticsContext.tProfile.userID ?: "")
                    linkRepository.invokeWithInput(param).fold({
                        loading.value = false
                        // A null result, or a status not listed below, reaches the else branch and
                        // only clears loading.
                        when (it?.ecidStatusType) {
                            EcidLinkStatus.ALREADY_LINKED -> linkInProgress.value = true
                            EcidLinkStatus.LINKED_TO_INACTIVE_USER -> {
                                // An ECID linked to an inactive user turns ajo back on but marks
                                // the profile as not linked.
                                ajoRepository.setEnabled(true)
                                ajoLinkedState.value = false
                            }
                            // The result's display message becomes the text of the session error.
                            EcidLinkStatus.LINKED_TO_DIFF_USER -> sessionError.value = Throwable(it?.displayErrorMessage)
                            EcidLinkStatus.NO_LINK_FOUND -> {
                                // A fresh token is fetched here, and success ends in the same
                                // linkInProgress state as ALREADY_LINKED.
                                viewModelScope.launch {
                                    val uid  = ajoManager.fetchToken() ?: return@launch
                                    loading.value = true
                                    val unlinkParam = ProfileUnStitching.Param(uid, analyticsContext.fcmToken ?: "", "", analyticsContext.tProfile.userID ?: "", true)
                                    syncManager.invokeWithInput(unlinkParam).fold({
                                        loading.value = false
                                        linkInProgress.value = true
                                    }, {
                                        loading.value = false
                                        sessionError.value = it
                                    })
                                }
                            }
                            else -> {}
                        }
                    }, {
                        // A failed status lookup reports its throwable as the session error.
                        loading.value = false
                        sessionError.value = it
                    })
                }
            }
            is ResultFailed -> {
                loading.value = false
                sessionError.value = state.throwable
            }
            else -> {}
        }
    }
}

/** Connects the pharmacy account with the given id for the settings screen (see [showConnectPharmacy]). */
internal class ConnectPharmacyCoroutine(
    private val model: SettingsViewModel,
    private val pharmacyId: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The given scope is not used, because showConnectPharmacy launches its own work in
     * viewModelScope.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        model.showConnectPharmacy(pharmacyId)
    }
}
