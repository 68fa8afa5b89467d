/*
 * Pairs one reward history with per-date error flags, which callers must supply.
 */
package app.rewards.history

import rewards.history.RewardTransactionHistory
import java.util.Date

data class RewardHistoryDetailsState(
    val history: RewardTransactionHistory,
    val errors: MutableMap<Date, Boolean>
)
