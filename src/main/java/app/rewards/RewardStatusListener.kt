package app.rewards

import app.rewards.state.RewardsUiState

/**
 * Reports the checked state together with the available points as text.
 */
fun RewardStatusListener(
    onStatusChanged: (Boolean, String) -> Unit,
    rewards: RewardsUiState.Rewards,
) = { checked: Boolean ->
    onStatusChanged(checked, rewards.availablePoints.amount.toString())
}
