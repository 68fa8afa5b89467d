package reward.interactor

import app.analytics.bridge.AepEventForwarder
import app.dialog.invoke
import app.reward.repository2.RewardHistoryRepository
import com.eldenex.feature.reward.domain.model.PointsTransactionHistoryFilter
import core.usecase.SuspendableAction
import rewards.history.PopUpViewedMap
import rewards.history.PointsTransactionHistory

/**
 * This class otherwise referred to as a point transaction history action, takes
 * a PointsTransactionHistoryFilter, a filter transaction class, and returns  a point transaction history.
 *
 */
class GetPointsTransactionHistory(
    private val rewardRepository: RewardHistoryRepository,
    private val eventSink: AepEventForwarder,
) : SuspendableAction<PointsTransactionHistoryFilter, PointsTransactionHistory> {
    /**
     * suspend function that takes the filter and returns the result;
     * on success a view event for the filter is sent
     * */
    override suspend fun invoke(parameters: PointsTransactionHistoryFilter): Result<PointsTransactionHistory> =
        rewardRepository
            .getPointsSummary(parameters)
            .also {
                // No event is sent on failure; the Result is returned unchanged either way.
                it.onSuccess {
                    // The view event carries the same filter that was queried, so analytics shows
                    // which history view loaded.
                    eventSink.invoke(PopUpViewedMap(parameters))
                }
            }
}
