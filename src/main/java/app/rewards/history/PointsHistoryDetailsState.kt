/*
 * Pairs one points history with per-date detail results and per-date error flags, both keyed by
 * Date.
 */
package app.rewards.history

import rewards.history.PointsTransactionHistory
import rewards.history.PointsTransactionHistoryDetails
import java.util.Date

/**
 * Each instance gets fresh empty mutable maps by default, but copy() shares the same map objects.
 */
data class PointsHistoryDetailsState(
    val history: PointsTransactionHistory,
    val details: MutableMap<Date, PointsTransactionHistoryDetails> = mutableMapOf(),
    val errors: MutableMap<Date, Boolean> = mutableMapOf()
)
