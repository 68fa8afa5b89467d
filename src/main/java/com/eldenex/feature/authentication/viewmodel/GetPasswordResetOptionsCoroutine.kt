/*
 * Fetches the password-reset options for a username and reports them on eventChannel. It sends
 * Idle first, then either a failure event with the error details or a success event holding the
 * fetched value.
 */
package com.eldenex.feature.authentication.viewmodel

import com.eldenex.feature.authentication.viewmodel.PasswordResetSubmitViewModel.PasswordResetSubmitEvent
import errors.errorDetails
import usecase.invokeWithInput

suspend fun PasswordResetSubmitViewModel.GetPasswordResetOptionsCoroutine(username: String) {
    // Idle goes out before the request, so observers get it ahead of either outcome.
    eventChannel.send(PasswordResetSubmitEvent.Idle)
    (resetRepository.invokeWithInput(username)).run {
        exceptionOrNull()?.let { throwable ->
            eventChannel.send(
                PasswordResetSubmitEvent.GettingPasswordOptionsFailure(
                    throwable,
                    throwable.errorDetails
                )
            )
        } ?: run {
            eventChannel.send(PasswordResetSubmitEvent.GettingPasswordOptionsSuccess(getOrThrow()))
        }

    }
}
