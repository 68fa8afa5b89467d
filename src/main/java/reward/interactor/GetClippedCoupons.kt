package reward.interactor

import app.analytics.bridge.AnalyticsEventForwarder
import app.dialog.invoke
import app.reward.repository2.RewardRepository
import core.usecase.SuspendableAction
import rewards.history.FetchClippedOffersError

/**
 * Fetches the ids of the clipped coupons.
 *
 * If the request fails, the error is forwarded as an event.
 */
class GetClippedCoupons(
    private val couponRepository: RewardRepository,
    private val errorReporter: AnalyticsEventForwarder,
) : SuspendableAction<Unit, List<String>> {
    override suspend fun invoke(parameters: Unit): Result<List<String>> = fetchClippedCoupons()

    /**
     * Public so callers can fetch without passing Unit; invoke delegates here.
     */
    suspend fun fetchClippedCoupons(): Result<List<String>> = couponRepository
        .getAvailableIds()
        .also {
            // Failure only triggers the report; the failed Result still goes back to the caller
            // unchanged.
            val error = it.exceptionOrNull()
            if (error != null) {
                // Reporting happens before returning, so every failed fetch produces one analytics
                // event.
                errorReporter
                    .invoke(FetchClippedOffersError(throwable = error))
            }
        }
}
