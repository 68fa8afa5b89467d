/*
 * Runs the enrol call on the refill service for the given opportunity ids and returns its Result
 * unchanged. On failure it also forwards an ErrorEvent with the error to analytics.
 */
package app.pharmacy.care

import analytics2.ErrorEvent
import app.analytics.bridge.AnalyticsEventForwarder
import app.analytics.bridge.invokeWith
import core.usecase.SuspendableAction
import refill.RefillService

class UpdateCareOpportunityAction(
    private val careReminderRepository: RefillService,
    private val analytics: AnalyticsEventForwarder,
) : SuspendableAction<UpdateCareOpportunityAction.Params, String> {

    data class Params(
        val listOpportunityId: List<Int>
    )

    override suspend fun invoke(input: Params): Result<String> = with(input) {
        analytics(careReminderRepository.enrollPrescriptions(listOpportunityId))
    }

    /**
     * Invoked as analytics(...) in invoke. onFailure runs only when the Result is a failure and
     * returns the same Result, so success values pass through untouched.
     */
    private operator fun AnalyticsEventForwarder.invoke(input: Result<String>): Result<String> {
        return input.onFailure { error ->
            invokeWith(ErrorEvent("care_opportunity_mark_as_read_api", error))
        }
    }
}
