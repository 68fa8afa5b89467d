package app.settings.coroutines

import androidx.lifecycle.viewModelScope
import app.ajo.interactor.GetECIDStatus
import app.ajo.interactor.ProfileUnStitching
import app.ajo.model.ECIDStatusType
import com.eldenex.logic.more.SettingsViewModel
import com.eldenex.logic.pharmacy.PharmacyConnectState
import com.eldenex.logic.pharmacy.PharmacyConnectState.FailedState
import com.eldenex.logic.pharmacy.PharmacyConnectState.LoadingState
import com.eldenex.logic.pharmacy.PharmacyConnectState.PharmacyAddedState
import core.usecase.invokeWithInput
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Suspends for as long as connectPharmacyFlow keeps emitting, so the caller's coroutine stays busy
 * until that flow completes.
 */
internal suspend fun SettingsViewModel.showConnectPharmacy(pharmacyId: String) {
    globalEvents.connectPharmacyFlow(pharmacyId).collect { state: PharmacyConnectState ->
        when (state) {
            is LoadingState -> {
                loading.value = true
            }
            is PharmacyAddedState -> {
                loading.value = false
                // Loading stays on while the profile link status is checked; the false-then-true
                // pair hands the indicator from the connect step to the status check.
                loading.value = true
                viewModelScope.launch {
                    // Without a token the check is skipped and loading is left on, since nothing
                    // after this return resets it.
                    val uid = ajoManager.fetchToken() ?: return@launch
                    val param = GetECIDStatus.GetECIDStatusParam(uid, analyticsContext.getUser().userName ?: "", analyticsContext.getTProfile().userID ?: "")
                    linkRepository.invokeWithInput(param).fold({
                        loading.value = false
                        // A null result or an unlisted status matches no branch, so only loading
                        // is cleared.
                        when (it?.ecidStatusType) {
                            ECIDStatusType.ECID_EXIST -> linkInProgress.value = true
                            ECIDStatusType.TABS_ECID_EXIST -> {
                                // TABS_ECID_EXIST stores the profile as linked but sets
                                // ajoLinkedState to false, unlike a successful stitch.
                                ajoPreferences.setProfileLinked(true)
                                ajoLinkedState.value = false
                            }
                            ECIDStatusType.RX_ECID_EXIST -> sessionError.value = Throwable(it?.displayErrorMessage)
                            ECIDStatusType.NOT_REGISTERED -> {
                                // NOT_REGISTERED runs an unstitch call with an empty third
                                // argument and true as the last flag; a missing token ends it
                                // without touching loading.
                                viewModelScope.launch {
                                    val uid  = ajoManager.fetchToken() ?: return@launch
                                    loading.value = true
                                    val unlinkParam = ProfileUnStitching.Param(uid, analyticsContext.getFcmToken() ?: "", "", analyticsContext.getTProfile().userID ?: "", true)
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
                        loading.value = false
                        sessionError.value = it
                    })
                }
            }
            is FailedState -> {
                loading.value = false
                sessionError.value = state.throwable
            }
            else -> {}
        }
    }
}
