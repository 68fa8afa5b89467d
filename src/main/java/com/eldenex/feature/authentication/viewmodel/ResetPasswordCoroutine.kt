package com.eldenex.feature.authentication.viewmodel

import com.eldenex.feature.authentication.viewmodel.PasswordCreateViewModel.PasswordCreateEvent
import app.auth.interactor.ResetPasswordInteractor.ResetPasswordParams
import usecase.invokeWith

/**
 * Resets state to Idle before the request so a stale success or failure is not shown.
 */
suspend fun PasswordCreateViewModel.ResetPasswordCoroutine(password: String) {
    eventChannel.emit(PasswordCreateEvent.Idle)

    // The password is passed twice, in the first and third slots, alongside the stored reset
    // request id, token and username.
    resetRepository.invokeWith(
        ResetPasswordParams(
            password,
            passwordResetRequestId,
            password,
            securityToken,
            username
        )
    ).fold(
        onSuccess = {
            eventChannel.emit(
                PasswordCreateEvent.ResetPasswordSuccess(
                    username
                )
            )
        },
        onFailure = {
            eventChannel.emit(
                PasswordCreateEvent.ResetPasswordFailure(
                    it
                )
            )
        }
    )
}
