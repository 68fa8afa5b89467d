/*
 * Resets the password through resetRepository and reports the outcome on eventChannel. It sends
 * Idle before the call, then either a success event carrying userManager or a failure event
 * carrying the throwable.
 */
package com.eldenex.feature.authentication.viewmodel

import com.eldenex.feature.authentication.viewmodel.PasswordCreateViewModel.PasswordCreateEvent
import app.auth.interactor.ResetPasswordInteractor

suspend fun PasswordCreateViewModel.ResetPasswordCoroutine(password: String) {
    eventChannel.send(PasswordCreateEvent.Idle)

    // The same password fills the first and third positions, alongside the view model's request
    // id, security token and userManager.
    resetRepository(
        ResetPasswordInteractor.Params(
            password,
            passwordResetRequestId,
            password,
            securityToken,
            userManager
        )
    ).fold(
        onSuccess = {
            eventChannel.send(
                PasswordCreateEvent.ResetPasswordSuccess(
                    userManager
                )
            )
        },
        onFailure = {
            eventChannel.send(
                PasswordCreateEvent.ResetPasswordFailure(
                    it
                )
            )
        }
    )
}
