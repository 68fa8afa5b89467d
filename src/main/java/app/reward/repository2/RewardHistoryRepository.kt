package app.reward.repository2

import com.eldenex.feature.reward.domain.model.PointsTransactionHistoryFilter
import com.eldenex.feature.reward.domain.model.RewardTransactionHistoryFilter
import java.util.Date
import rewards.history.PointsTransactionHistory
import rewards.history.PointsTransactionHistoryDetails
import rewards.history.RewardTransactionHistory

/**
 * Contract for retrieving reward and points transaction history.
 *
 * Results are wrapped in [Result] for success/failure handling.
 */
interface RewardHistoryRepository {

    /**
     * Fetches reward transaction history based on the provided filter criteria.
     *
     * @param filter The filter criteria for the reward transaction history query.
     * @return A [Result] containing [RewardTransactionHistory] on success, or an error on failure.
     */
    suspend fun getRewardHistory(
        filter: RewardTransactionHistoryFilter,
    ): Result<RewardTransactionHistory>

    /**
     * Fetches points transaction summary based on the provided filter criteria.
     *
     * @param filter The filter criteria for the points transaction history query.
     * @return A [Result] containing [PointsTransactionHistory] on success, or an error on failure.
     */
    suspend fun getPointsSummary(
        filter: PointsTransactionHistoryFilter,
    ): Result<PointsTransactionHistory>

    /**
     * Fetches detailed points transaction history based on the provided filter and date.
     *
     * @param filter The filter criteria for the points transaction history query.
     * @param endDate The end date for the query.
     * @return A [Result] containing [PointsTransactionHistoryDetails] on success, or an error on failure.
     */
    suspend fun getPointsHistory(
        filter: PointsTransactionHistoryFilter,
        endDate: Date,
    ): Result<PointsTransactionHistoryDetails>
}
