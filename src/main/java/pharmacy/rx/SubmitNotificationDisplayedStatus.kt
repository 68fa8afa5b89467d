/*
 * Passes the session id and link ids to the repository's submitNotificationDisplayedStatus and
 * returns its Result unchanged. On failure, the error is first reported through the Reporter,
 * wrapped in GetNotificationDisplayedAnalyticError.
 */
package pharmacy.rx

import app.repository.RxLinkedAccountsRepository
import core.usecase.SuspendableAction
import app.email.AnalyticsMapper
import app.logging.Reporter

class SubmitNotificationDisplayedStatus(
    val rxLinkedAccountsRepository: RxLinkedAccountsRepository,
    val analyticsManager: Reporter
) : SuspendableAction<SubmitNotificationDisplayedStatus.Params, Unit> {
    override suspend fun invoke(params: Params): Result<Unit> {
        return rxLinkedAccountsRepository.submitNotificationDisplayedStatus(
            params.sessionId,
            params.linkIds
        ).onFailure { error ->
            analyticsManager.reportError(AnalyticsMapper.GetNotificationDisplayedAnalyticError(error))

        }
    }
    data class Params (val sessionId: String, val linkIds: ArrayList<String>)
}
