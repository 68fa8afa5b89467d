/*
 * Pair of bonus cash amounts, current and pending, held as strings.
 */
package app.rewards.bonuscash

data class RewardsDetails(
    val bonusCash: String,
    val pendingBonusCash: String,
)
