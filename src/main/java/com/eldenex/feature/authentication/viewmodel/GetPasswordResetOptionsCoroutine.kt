package com.eldenex.feature.authentication.viewmodel

import com.eldenex.feature.authentication.viewmodel.PasswordResetSubmitViewModel.PasswordResetSubmitEvent
import errors.errorDetails
import usecase.invokeWith

/**
 * Clears to Idle first, then emits exactly one success or failure for the lookup.
 */
suspend fun PasswordResetSubmitViewModel.GetPasswordResetOptionsCoroutine(username: String) {
    eventChannel.emit(PasswordResetSubmitEvent.Idle)
    (resetRepository.invokeWith(username)).run {
        exceptionOrNull()?.let { throwable ->
            eventChannel.emit(
                PasswordResetSubmitEvent.GettingPasswordOptionsFailure(
                    throwable,
                    throwable.errorDetails
                )
            )
        } ?: run {
            // getOrThrow is safe here because failures were handled in the branch above.
            eventChannel.emit(PasswordResetSubmitEvent.GettingPasswordOptionsSuccess(getOrThrow()))
        }

    }
}
