/*
 * Submits an enrollment change to the refill API built from the Params fields and returns the
 * API's Result unchanged, sending an update_acr_refill_status error event when it fails.
 */
package app.pharmacy.care

import analytics2.ErrorEvent
import app.analytics.bridge.AnalyticsEventForwarder
import app.analytics.bridge.invokeWith
import core.usecase.SuspendableAction
import refill.RefillApi

class UpdateACRRefillStatus(
    val pharmacyRepository: RefillApi,
    val errorLogger: AnalyticsEventForwarder
) : SuspendableAction<UpdateACRRefillStatus.Params, String> {

    override suspend fun invoke(param: Params): Result<String> {
        // Named arguments tie each Params field to its submitEnrollment parameter, so reordering
        // the Params properties does not change the request.
        val result = pharmacyRepository.submitEnrollment(
            customerNumber = param.customerNumber,
            eId = param.eId,
            action = param.action,
            gcnNumber = param.gcnNumber,
            unitsPerDay = param.unitsPerDay
        )
        result.exceptionOrNull()?.let { error ->
            errorLogger.invokeWith(ErrorEvent("update_acr_refill_status", error))
        }
        return result
    }

    data class Params(
        val customerNumber: String,
        val eId: String,
        val action: String,
        val gcnNumber: String,
        val unitsPerDay: Int,
        val customerCourtesyRefillIndicator: String
    )
}
