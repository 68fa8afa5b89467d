/*
 * Holds one date's bonus cash details together with an integer total amount.
 */
package rewards.history

import java.util.Date

data class BonusTransHistoryDataList(
    val date: Date,
    val totalAmount: Int,
    val bonusCashDetails: List<RewardTransactionDetail>
)
