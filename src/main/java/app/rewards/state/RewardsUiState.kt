package app.rewards.state

import pricing.BonusCashReward

/**
 * What the rewards section of the cart shows: the bonus cash applied to the order, what the member
 * can still apply, the balance the order earns, and the bonus cash offered to a signed-out buyer.
 */
sealed class RewardsUiState {
    data class Rewards(
        val appliedPoints: BonusCashReward,
        val availablePoints: BonusCashReward,
        val balance: BonusCashReward,
        val bonusCash: BonusCashReward?,
    ) : RewardsUiState()
}
