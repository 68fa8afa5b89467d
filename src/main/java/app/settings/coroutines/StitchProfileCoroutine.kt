/*
 * Links the current profile through the ajoStatus use case and reports the outcome through
 * ajoLinkedState or sessionError.
 */
package app.settings.coroutines

import app.ajo.interactor.ProfileStitching
import com.eldenex.logic.more.SettingsViewModel
import usecase.invokeWithInput

internal suspend fun SettingsViewModel.stitchProfile() {
    // With no token, it returns before setting loading.
    val uid = ajoManager.fetchToken() ?: return
    loading.value = true
    val param =
        ProfileStitching.Param(uid, analyticsContext.fcmToken ?: "", analyticsContext.getUser().userName ?: "", analyticsContext.tProfile.userID ?: "")
    ajoStatus.invokeWithInput(param).fold({
        loading.value = false
        ajoLinkedState.value = true
    }, {
        loading.value = false
        sessionError.value = it
    })
}
