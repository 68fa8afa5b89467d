/*
 * Builds the unstitch parameters from a fetched token and the stored profile ID, user name and FCM
 * token, sends them through ajoMemberStatus, then branches on the returned error.
 */
package com.eldenex.logic.more

import app.ajo.interactor.ProfileUnStitching
import usecase.invokeWithInput

/**
 * Unstitches the user's profile; deletes the account on success and posts the error otherwise.
 */
suspend fun PrivacyViewModel.profileUnstitchingCoroutine() {
    // A null token ends the call without deleting or posting anything.
    ajoManager.fetchToken()?.let {it->
        val url = ajoMemberStatus
        val tProfile = linkRepository.tProfile
        // Missing values are sent as empty strings rather than null.
        val profileID: String = tProfile.userID ?: ""
        val user = linkRepository.getUser()
        val userName: String = user.userName ?: ""
        val fcmToken: String = linkRepository.fcmToken ?: ""
        val params = ProfileUnStitching.Param(
            it,
            fcmToken,
            userName,
            profileID,
            false
        )
        val error = url.invokeWithInput(params).exceptionOrNull()
        if (error == null) {
            deleteAccount()
        } else {
            errorEvent.postValue(error)
        }
    }
}
