/*
 * Connects a pharmacy account from prescription label details. It sends Loading and submits name,
 * birth date, script number and fill date through the view model's repository. On success it
 * records a "formcomplete" analytics event tagged "prescription label" and then sends Idle.
 * Failure follows the same path as the phone-based connect flow: an "errortracked" event, then
 * ConnectPharmacyFailure carrying the throwable and its error details.
 */
package com.eldenex.feature.authentication.viewmodel

import account.auth.pharmacySignupCompleteParams
import account.auth.pharmacySignupErrorParams
import analytics2.AnalyticsEvent
import errors.errorDetails
import app.analytics.bridge.invokeWith
import app.auth.interactor.PrescriptionLabelConnect
import usecase.invokeWithInput
import util.eventsOf

internal class PrescriptionLabelCoroutine(
    private val viewModel: PharmacySignupViewModel,
    private val firstName: String,
    private val lastName: String,
    private val dateOfBirth: String,
    private val scriptNumber: String,
    private val dateFilled: String
) {
    suspend operator fun invoke() {

        // Emit loading
        viewModel.events.send(PharmacySignupViewModel.PharmacySignupEvent.Loading)

        // Make request
        val result = viewModel.repository.invokeWithInput(
            PrescriptionLabelConnect.Param(
                firstName = firstName,
                lastName = lastName,
                dateOfBirth = dateOfBirth,
                scriptNumber = scriptNumber,
                dateFilled = dateFilled
            )
        )

        // The success value is never read here; only the absence of an exception matters.
        val error = result.exceptionOrNull()

        // Success ends with Idle rather than a dedicated success event, so observers only see the
        // state return from Loading.
        if (error == null) {

            // Update analytics
            viewModel.analytics.invokeWith(
                AnalyticsEvent(
                    "formcomplete",
                    pharmacySignupCompleteParams("prescription label"),
                    eventsOf("event3")
                )
            )

            // Emit success event
            viewModel.events.send(PharmacySignupViewModel.PharmacySignupEvent.Idle)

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
