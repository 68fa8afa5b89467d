package com.eldenex.feature.authentication.viewmodel

import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel.LinkFamilyEvent
import errors.errorDetails
import app.auth.interactor.LinkMinorAccount
import app.auth.interactor.LinkResult
import text.TextSanitizer
import usecase.invokeWith

/**
 * Emits Completed first, then exactly one of AccountLinkingFailure, GotVerificationOptions or
 * Idle.
 */
suspend fun LinkFamilyMemberViewModel.LinkMinorAccountCoroutine(
    firstname: String,
    lastname: String,
    phone: String,
    secondaryPhone: String?,
    dob: String,
    zip: String
) {
    events.emit(LinkFamilyEvent.Completed)
    // Phone numbers are sanitized; a null secondary phone is passed through as null.
    val result = linkRepository.invokeWith(
        LinkMinorAccount.Params(
            firstname,
            lastname,
            TextSanitizer.sanitize(phone),
            secondaryPhone?.let { TextSanitizer.sanitize(it) },
            dob,
            zip
        )
    )

    result.exceptionOrNull()?.let { throwable ->
        events.emit(
            LinkFamilyEvent.AccountLinkingFailure(
                throwable,
                throwable.errorDetails
            )
        )
    } ?: run {
        // Only a PatientInformation result leads to verification options; every other success
        // result settles on Idle.
        when (val linkResult = result.getOrThrow()) {
            is LinkResult.PatientInformation -> {
                // The entered names travel with the patient data so the next step can use them.
                events.emit(
                    LinkFamilyEvent.GotVerificationOptions(
                        linkResult.patientData,
                        UserDetails(firstname,lastname)
                    )
                )

            }
            else -> events.emit(LinkFamilyEvent.Idle)
        }

    }
}
