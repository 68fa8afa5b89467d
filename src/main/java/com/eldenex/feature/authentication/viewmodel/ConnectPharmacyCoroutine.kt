/*
 * Runs one pharmacy-connection request for the signup screen as a suspend call. It sends Loading
 * on the view model's event stream and passes the four identity strings to the pharmacy
 * repository, then branches on the result. Success forwards the returned verification options in
 * YourInformationSuccessful. Failure first records an "errortracked" analytics event and then
 * sends ConnectPharmacyFailure with the throwable and its error details.
 */
package com.eldenex.feature.authentication.viewmodel

import account.auth.pharmacySignupErrorParams
import analytics2.AnalyticsEvent
import errors.errorDetails
import app.analytics.bridge.invokeWith
import app.auth.interactor.GetConnectPharmacyVerificationOptions
import usecase.invokeWithInput
import util.eventsOf

internal class ConnectPharmacyCoroutine(
    private val viewModel: PharmacySignupViewModel,
    private val firstName: String,
    private val lastName: String,
    private val phoneNumber: String,
    private val dateOfBirth: String
) {
    suspend operator fun invoke() {

        // Emit loading
        viewModel.events.send(PharmacySignupViewModel.PharmacySignupEvent.Loading)

        // Make request
        val result = viewModel.pharmacyRepository.invokeWithInput(
            GetConnectPharmacyVerificationOptions.Param(
                firstName = firstName,
                lastName = lastName,
                phoneNumber = phoneNumber,
                dateOfBirth = dateOfBirth
            )
        )

        // A null exception marks success, and each branch sends one closing event after Loading.
        val error = result.exceptionOrNull()

        if (error == null) {

            // Because the exception was null just above, this unwraps the value without throwing.
            val passedCriteriaPairs = result.getOrThrow()

            // Emit success event
            viewModel.events.send(
                PharmacySignupViewModel.PharmacySignupEvent.YourInformationSuccessful(
                    options = passedCriteriaPairs
                )
            )

        } else {

            // Log error
            viewModel.analytics.invokeWith(
                AnalyticsEvent(
                    "errortracked",
                    pharmacySignupErrorParams(error),
                    eventsOf("event80")
                )
            )

            // Emit error event
            viewModel.events.send(
                PharmacySignupViewModel.PharmacySignupEvent.ConnectPharmacyFailure(
                    throwable = error,
                    errorMessageDetails = error.errorDetails
                )
            )
        }
    }
}
