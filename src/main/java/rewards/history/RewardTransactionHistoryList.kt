/*
 * Splits bonus cash groups into available, soon-available, expired, consumed and expiring-soon
 * lists.
 */
package rewards.history

/**
 * A null instance of this makes the grand total skip soon-available amounts.
 */
data class RewardTransactionHistoryList(
    val availableTransactions: List<BonusTransHistoryDataList>,
    val availableSoonTransactions: List<BonusTransHistoryDataList>,
    val expiredTransactions: List<BonusTransHistoryDataList>,
    val consumedTransactions: List<BonusTransHistoryDataList>,
    val expiringSoonTransactions: List<BonusTransHistoryDataList>
)
