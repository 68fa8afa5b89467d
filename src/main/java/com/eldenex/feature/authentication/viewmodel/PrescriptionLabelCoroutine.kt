package com.eldenex.feature.authentication.viewmodel

import account.pharmacySignupCompleteParams
import account.pharmacySignupErrorParams
import analytics2.AnalyticsEvent
import errors.errorDetailsOf
import app.analytics.bridge.invokeWith
import app.auth.interactor.PrescriptionLabelConnect
import usecase.invokeWithInput
import util.eventsOf

/**
 * Runs one prescription-label connect attempt; every run emits Loading first, then exactly one
 * success or failure event.
 */
internal class PrescriptionLabelCoroutine(
    private val viewModel: PharmacySignupViewModel,
    private val patientName: String?,
    private val prescriptionNumber: String?,
    private val dateOfBirth: String?,
    private val pharmacyPhone: String?,
    private val labelType: String?
) {
    suspend operator fun invoke() {

        // Emit loading
        viewModel.events.emit(PharmacySignupViewModel.PharmacySignupEvent.Loading)

        // Make request
        val result = viewModel.repository.invokeWithInput(
            PrescriptionLabelConnect.Param(
                patientName = patientName,
                prescriptionNumber = prescriptionNumber,
                dateOfBirth = dateOfBirth,
                pharmacyPhone = pharmacyPhone,
                labelType = labelType
            )
        )

        // A null exception marks success; only then is the form-complete analytics event tracked.
        val error = result.exceptionOrNull()

        // Success tracks "formcomplete" with the "prescription label" method before emitting
        // Success, so analytics come before any navigation the event triggers. Failure reuses
        // ConnectPharmacyFailure, the same event the pharmacy-details flow emits.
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
            viewModel.events.emit(PharmacySignupViewModel.PharmacySignupEvent.Success)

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
            viewModel.events.emit(
                PharmacySignupViewModel.PharmacySignupEvent.ConnectPharmacyFailure(
                    error = error,
                    errorDetails = error.errorDetailsOf()
                )
            )
        }
    }
}
