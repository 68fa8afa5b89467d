/*
 * Unenrolls a list of care opportunity ids through the refill service and returns the service's
 * Result unchanged, sending a delete_care_opportunity_api error event first on failure.
 */
package app.pharmacy.care

import analytics2.ErrorEvent
import app.analytics.bridge.AnalyticsEventForwarder
import app.analytics.bridge.invokeWith
import core.usecase.SuspendableAction
import refill.RefillService

class DeleteCareOpportunity(
    val careReminderRepository: RefillService,
    val errorLogger: AnalyticsEventForwarder
) : SuspendableAction<DeleteCareOpportunity.Params, String> {

    override suspend fun invoke(param: Params): Result<String> {
        val result = careReminderRepository.unenrollPrescriptions(param.listOpportunityId)
        // The failure is only logged here; the caller still receives it.
        result.exceptionOrNull()?.let { error ->
            errorLogger.invokeWith(ErrorEvent("delete_care_opportunity_api", error))
        }
        return result
    }

    data class Params(val listOpportunityId: List<Int>)
}
