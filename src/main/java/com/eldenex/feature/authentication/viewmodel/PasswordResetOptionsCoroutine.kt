/*
 * Fetches password reset options for the given email address or username and reports the outcome
 * on the sign-in view model's event stream. It sends Idle first, then either
 * GettingPasswordOptionsSuccess carrying the options or SignInFailure.
 */
package com.eldenex.feature.authentication.viewmodel

/**
 * Fetches password reset options for an email address or username.
 */
internal class PasswordResetOptionsCoroutine(
    private val viewModel: SignInPasswordViewModel,
    private val emailAddress: String
) {
    suspend operator fun invoke() {

        // Emit idle state
        viewModel.events.send(SignInPasswordViewModel.SignInPasswordEvent.Idle)

        // Make request
        val result = viewModel.passwordRepository(emailAddress)

        val error = result.exceptionOrNull()

        // On failure, errorMessageDetails is passed as null instead of being derived from the
        // error, unlike the sign-in flow.
        if (error == null) {

            val verificationOptions = result.getOrThrow()

            // Emit success event
            viewModel.events.send(
                SignInPasswordViewModel.SignInPasswordEvent.GettingPasswordOptionsSuccess(
                    options = verificationOptions
                )
            )

        } else {

            // Emit error event
            viewModel.events.send(
                SignInPasswordViewModel.SignInPasswordEvent.SignInFailure(
                    throwable = error,
                    errorMessageDetails = null
                )
            )
        }
    }
}
