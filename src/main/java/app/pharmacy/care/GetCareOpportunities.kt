/*
 * Fetches the care opportunities list from the refill service and returns the same Result to the
 * caller either way, sending a get_opportunity_list_api error event first when the fetch fails.
 */
package app.pharmacy.care

import analytics2.ErrorEvent
import app.analytics.bridge.AnalyticsEventForwarder
import app.analytics.bridge.invokeWith
import app.pharmacy2.CareOpportunitiesList
import core.usecase.SuspendableAction
import refill.RefillService

class GetCareOpportunities(
    val repository: RefillService,
    val errorLogger: AnalyticsEventForwarder
) : SuspendableAction<Unit, CareOpportunitiesList> {

    override suspend fun invoke(param: Unit): Result<CareOpportunitiesList> {
        val result = repository.fetchPrescriptions()
        result.exceptionOrNull()?.let { error ->
            errorLogger.invokeWith(ErrorEvent("get_opportunity_list_api", error))
        }
        return result
    }
}
