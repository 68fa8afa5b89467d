/*
 * Links an adult account through the cart remote source and reports the outcome to analytics. The
 * repository's Result is returned unchanged, because onSuccess and onFailure only add side
 * effects. On success, the events sent depend on whether prescription label data was given. With
 * none, a progress event and then a completion event are sent; otherwise one label-completion
 * event is sent. On failure, one event goes to the analytics forwarder and another to the error
 * logger.
 */
package app.auth.interactor

import account.auth.LinkMyFamilyAdultAccError
import account.auth.LinkMyFamilyError
import account.auth.prescriptionLabelCompleteEvent
import analytics2.AnalyticsEvent
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.analytics.bridge.invokeWith
import app.remote.CartRemoteSource
import util.eventsOf
import core.usecase.SuspendableAction

class LinkAdultAccount(
    private val analytics: AepEventForwarder,
    private val errorLogger: AnalyticsEventForwarder,
    private val pharmacyAuthRepository: CartRemoteSource,
) : SuspendableAction<LinkAdultAccount.Params, Unit> {

    /**
     * Only firstName and lastName are required; the other four fields may be null and are passed
     * to the repository unchanged.
     */
    data class Params(
        val firstName: String,
        val lastName: String,
        val dateOfBirth: String?,
        val dateFilled: String?,
        val scriptNumber: String?,
        val zipCode: String?
    )

    /**
     * The reporting in onSuccess and onFailure does not alter the Result, so a failure still
     * reaches the caller after it is logged.
     */
    override suspend fun invoke(params: Params): Result<Unit> {
        return pharmacyAuthRepository.linkAdultAccount(
            firstName = params.firstName,
            lastName = params.lastName,
            dateOfBirth = params.dateOfBirth,
            dateFilled = params.dateFilled,
            scriptNumber = params.scriptNumber,
            zipCode = params.zipCode
        ).onSuccess {
            // Without a prescription label the link goes through as a request
            if (params.scriptNumber.isNullOrEmpty() && params.dateFilled.isNullOrEmpty()) {
                // Reached only when scriptNumber and dateFilled are both null or empty, for
                // example null and "". Values in dateOfBirth or zipCode do not change the branch.
                analytics.invokeWith(
                    AnalyticsEvent(
                        "formprogress",
                        hashMapOf(
                            "eVar4" to "app:form:pharmacy-link-family",
                            "eVar79" to "pharmacy link family - patient information",
                            "eVar67" to "step 2: link request sent - adult",
                        )
                    )
                )
                // Only the completion event carries this events value; the progress event before
                // it has none.
                val events = eventsOf("event3")
                analytics.invokeWith(
                    AnalyticsEvent(
                        "formcomplete",
                        hashMapOf(
                            "eVar4" to "app:form:pharmacy-link-family",
                            "eVar79" to "pharmacy link family - patient information",
                            "eVar67" to "step3: link adult request approved",
                        ),
                        events
                    )
                )
            } else {
                // Reached when either scriptNumber or dateFilled is non-empty, for example a
                // script number with no fill date.
                analytics.invokeWith(prescriptionLabelCompleteEvent("step2: link adult prescription label success"))
            }
        }.onFailure {
            // Each failure is reported twice with the same throwable: once through the analytics
            // forwarder and once through the error logger.
            analytics.invokeWith(LinkMyFamilyError(it))
            errorLogger.invokeWith(LinkMyFamilyAdultAccError(it))
        }
    }
}
