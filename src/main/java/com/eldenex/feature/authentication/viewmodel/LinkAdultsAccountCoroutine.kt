/*
 * Sends Completed, then asks the repository to link an adult account with the given details. Both
 * phone numbers pass through TextSanitizer first. The outcome is reported on eventsChannel as a
 * failure event or as Idle.
 */
package com.eldenex.feature.authentication.viewmodel

import com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel.LinkFamilyEvent
import errors.errorDetails
import app.auth.interactor.LinkAdultAccount
import text.TextSanitizer
import usecase.invokeWithInput

suspend fun LinkFamilyMemberViewModel.LinkAdultsAccountCoroutine(
    firstname: String,
    lastname: String,
    phone: String,
    secondaryPhone: String?,
    dob: String?,
    zip: String?
) {
    // Completed is sent before the request is made, not after it finishes.
    eventsChannel.send(LinkFamilyEvent.Completed)
    // secondaryPhone stays null when absent, and only a present value is sanitized.
    val result = repository.invokeWithInput(
        LinkAdultAccount.Params(
            firstname,
            lastname,
            TextSanitizer.sanitize(phone),
            secondaryPhone?.let { TextSanitizer.sanitize(it) },
            dob,
            zip
        )
    )
    result.exceptionOrNull()?.let { throwable ->
        eventsChannel.send(
            LinkFamilyEvent.AccountLinkingFailure(
                throwable,
                throwable.errorDetails
                )
            )
    } ?: run {
        // Success sends no result data, only Idle.
        eventsChannel.send(LinkFamilyEvent.Idle)
    }
}
