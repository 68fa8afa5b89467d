/*
 * Submits prescription label details through the service API's submitFeedback and returns its
 * Result unchanged. Only failures are reported, and only to the error logger; success sends no
 * analytics.
 */
package app.auth.interactor

import account.auth.ConnectPharmacyPrescriptionLabelError
import app.analytics.bridge.AnalyticsEventForwarder
import app.analytics.bridge.invokeWith
import app.remote.ServiceApi
import core.usecase.SuspendableAction

class PrescriptionLabelConnect(
    private val accountRepository: ServiceApi,
    private val errorLogger: AnalyticsEventForwarder
) : SuspendableAction<PrescriptionLabelConnect.Param, Unit> {

    /**
     * All five fields are non-null here, unlike the link Params, where the label fields may be
     * null.
     */
    data class Param(
        val firstName: String,
        val lastName: String,
        val dateOfBirth: String,
        val dateFilled: String,
        val scriptNumber: String
    )

    override suspend fun invoke(param: Param): Result<Unit> {
        return accountRepository.submitFeedback(
            firstName = param.firstName,
            lastName = param.lastName,
            dateOfBirth = param.dateOfBirth,
            dateFilled = param.dateFilled,
            scriptNumber = param.scriptNumber
        ).onFailure {
            errorLogger.invokeWith(
                ConnectPharmacyPrescriptionLabelError(it)
            )
        }
    }
}
