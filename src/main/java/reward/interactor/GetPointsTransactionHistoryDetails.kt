package reward.interactor

import app.reward.repository2.RewardHistoryRepository
import com.eldenex.feature.reward.domain.model.PointsTransactionHistoryFilter
import core.usecase.SuspendableAction
import java.util.Date
import rewards.history.PointsTransactionHistoryDetails

/**
 * This takes a points transaction history details action (GetPointTransactionHistoryDetails).
 * Get points transaction history details passes the filter and capture from the fields of params
 */
class GetPointsTransactionHistoryDetails(
    private val rewardRepository: RewardHistoryRepository,
) : SuspendableAction<GetPointsTransactionHistoryDetails.Params, PointsTransactionHistoryDetails> {
    /**
     * suspend function that takes in params which come from
     * GetPointsTransactionHistoryDetails data class
     * */
    override suspend fun invoke(parameters: Params) =
        rewardRepository.getPointsHistory(parameters.filter, parameters.capture)

    /**
     * This data class holds a filter from PointsTransactionHistoryFilter
     * and capture a Date
     * */
    data class Params(
        val filter: PointsTransactionHistoryFilter,
        val capture: Date,
    )
}
