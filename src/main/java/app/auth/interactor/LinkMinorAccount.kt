/*
 * Links a minor account through the cart remote source and turns the returned LinkResult into
 * analytics. The repository's Result is returned untouched, because onSuccess and onFailure only
 * add reporting. A PatientInformation result produces a progress event that lists its options.
 * Unavailable produces a prescription label completion event instead. Failures go to both the
 * analytics forwarder and the error logger.
 */
package app.auth.interactor

import account.auth.LinkMyFamilyError
import account.auth.OptionLabelMapper
import account.auth.prescriptionLabelCompleteEvent
import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.analytics.bridge.invokeWith
import app.remote.CartRemoteSource
import core.usecase.SuspendableAction

class LinkMinorAccount(
    private val analytics: AepEventForwarder,
    private val errorLogger: AnalyticsEventForwarder,
    private val pharmacyAuthRepository: CartRemoteSource,
) : SuspendableAction<LinkMinorAccount.Params, LinkResult> {

    /**
     * Unlike the adult flow, the branch here depends on the result type, not on which Params
     * fields were filled.
     */
    override suspend fun invoke(params: Params): Result<LinkResult> {
        return pharmacyAuthRepository.linkMinorAccount(
            firstName = params.firstName,
            lastName = params.lastName,
            dateOfBirth = params.dateOfBirth,
            dateFilled = params.dateFilled,
            scriptNumber = params.scriptNumber,
            zipCode = params.zipCode
        ).onSuccess {
            // Unavailable, the only other LinkResult subtype, falls through to the else branch
            // below.
            if (it is LinkResult.PatientInformation) {
                val data = it.data
                // eVar152 holds the options joined with the default ", " separator, each turned
                // into text by OptionLabelMapper; an empty options list gives an empty string.
                analytics.invokeWith(
                    AnalyticsEvent(
                        "formprogress",
                        hashMapOf(
                            "eVar4" to "app:form:pharmacy-link-family",
                            "eVar79" to "pharmacy link family - patient information",
                            "eVar67" to "step 2: confirm pharmacy account - minor",
                            "eVar152" to data.options.joinToString(transform = OptionLabelMapper)
                        )
                    )
                )
            } else {
                analytics.invokeWith(prescriptionLabelCompleteEvent("step2: link minor prescription label success"))
            }
        }.onFailure {
            analytics.invokeWith(LinkMyFamilyError(it))
            // The error logger gets a generic ErrorEvent named "link_minor_account" rather than an
            // account-specific error type.
            errorLogger.invokeWith(
                ErrorEvent(
                    "link_minor_account", it
                )
            )
        }
    }

    data class Params(
        val firstName: String,
        val lastName: String,
        val dateOfBirth: String?,
        val dateFilled: String?,
        val scriptNumber: String?,
        val zipCode: String?
    )
}
