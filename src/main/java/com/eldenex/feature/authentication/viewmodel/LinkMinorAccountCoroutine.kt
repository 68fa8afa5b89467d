/*
 * Follows the same steps as the adult linking flow but through linkRepository with
 * LinkMinorAccount parameters. Completed is sent first, the phones are sanitized, and a failure
 * yields AccountLinkingFailure. On success, the kind of LinkResult picks the event. Patient
 * information leads to verification options with the entered names, and any other kind leads to
 * Idle.
 */
package com.eldenex.feature.authentication.viewmodel

import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel.LinkFamilyEvent
import errors.errorDetails
import app.auth.interactor.LinkMinorAccount
import app.auth.interactor.LinkResult
import text.TextSanitizer
import usecase.invokeWithInput

suspend fun LinkFamilyMemberViewModel.LinkMinorAccountCoroutine(
    firstname: String,
    lastname: String,
    phone: String,
    secondaryPhone: String?,
    dob: String?,
    zip: String?
) {
    eventsChannel.send(LinkFamilyEvent.Completed)
    // dob and zip are passed as given, nullable and unsanitized.
    val result = linkRepository.invokeWithInput(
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
        eventsChannel.send(
            LinkFamilyEvent.AccountLinkingFailure(
                throwable,
                throwable.errorDetails
            )
        )
    } ?: run {
        // getOrThrow is reached only after the exception case was ruled out.
        when (val linkResult = result.getOrThrow()) {
            is LinkResult.PatientInformation -> {
                // UserDetails is built from the raw name parameters, not from values in the
                // result.
                eventsChannel.send(
                    LinkFamilyEvent.GotVerificationOptions(
                        linkResult.data,
                        userDetails = UserDetails(firstname,lastname)
                    )
                )

            }
            else -> eventsChannel.send(LinkFamilyEvent.Idle)
        }

    }
}
