/*
 * Holds the reward history screen's default filter, its histories and two error flags.
 */
package app.rewards.history

data class RewardHistoryState(
    val defaultFilter: RewardHistoryFilter,
    val histories: List<RewardHistoryDetailsState>,
    val rewardHistoryError: Boolean,
    val rewardHistoryDetailsError: Boolean
)
