package reward.interactor

import app.analytics.bridge.AepEventForwarder
import app.dialog.invoke
import app.reward.repository2.RewardHistoryRepository
import com.eldenex.feature.reward.domain.model.RewardTransactionHistoryFilter
import core.usecase.SuspendableAction
import rewards.history.PopUpViewdBonusMap
import rewards.history.RewardTransactionHistory

/**
 * Reward Transaction History Class, takes a filter transaction class, and returns  a transaction history.
 */
class GetRewardTransactionHistory(
    private val rewardRepository: RewardHistoryRepository,
    private val eventSink: AepEventForwarder,
) : SuspendableAction<RewardTransactionHistoryFilter, RewardTransactionHistory> {
    /**
     * suspend function that takes the filter and returns the result;
     * on success a view event is sent with whether the transactions are empty
     * */
    override suspend fun invoke(parameters: RewardTransactionHistoryFilter): Result<RewardTransactionHistory> =
        rewardRepository.getRewardHistory(parameters).also {
            // Only successful loads are tracked; failures come back unchanged with no event.
            it.onSuccess {
                // The empty flag is taken from the loaded transactions, so an empty history is
                // reported separately.
                eventSink.invoke(PopUpViewdBonusMap(parameters, isActivityEmpty = it.transactions.isEmpty()))
            }
        }
}
