package com.eldenex.logic.more

import app.ajo.interactor.ProfileUnStitching
import usecase.invokeWithInput

/**
 * Unstitches the user's profile; deletes the account on success and posts the error otherwise.
 */
suspend fun PrivacyViewModel.profileUnstitchingCoroutine() {
    // With no token the whole block is skipped, so neither deleteAccount nor errorEvent is
    // reached.
    accountManager.fetchToken()?.let {it->
        val url = ajoMemberStatus
        val tProfile = analyticsContext.getTProfile()
        // Missing IDs are sent as empty strings rather than aborting the call.
        val profileID: String = tProfile.userID ?: ""
        val user = analyticsContext.getUser()
        val userName: String = user.userName ?: ""
        val fcmToken: String = analyticsContext.getFcmToken() ?: ""
        val params = ProfileUnStitching.ProfileUnStitchingParam(
            it,
            fcmToken,
            userName,
            profileID,
            false
        )
        val error = invokeWithInput(url, params).exceptionOrNull()
        if (error == null) {
            // The account is deleted only after unstitching succeeded.
            deleteAccount()
        } else {
            // postValue lets this run off the main thread.
            errorEvent.postValue(error)
        }
    }
}
