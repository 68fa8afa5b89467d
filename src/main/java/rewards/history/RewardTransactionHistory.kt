/*
 * Bonus cash history for one filter, with dollar totals derived from the cent amounts of its
 * groups.
 */
package rewards.history

import com.eldenex.feature.reward.domain.model.RewardTransactionHistoryFilter
import java.text.NumberFormat
import java.util.Locale

/**
 * rewardTransactionList may be null, which drops the soon-available amounts from the grand total.
 */
data class RewardTransactionHistory(
    val filter: RewardTransactionHistoryFilter,
    val transactionsGroupedByExpireDate: List<RewardTransaction>,
    val transactions: List<BonusTransHistoryDataList>,
    val rewardTransactionList: RewardTransactionHistoryList?
) {

    /**
     * Sum of group totals in dollars, e.g. 500 and 250 give "$7.50".
     */
    val transactionsTotalText = NumberFormat.getCurrencyInstance(Locale.US).format(
        transactions.sumOf { it.totalAmount }.toDouble().div(100)
    )

    /**
     * Adds the soon-available totals when present, e.g. 500 + 250 + 100 gives "$8.50".
     */
    val totalBonusCashText = NumberFormat.getCurrencyInstance(Locale.US).format(
        (transactions.sumOf { it.totalAmount } + (rewardTransactionList?.availableSoonTransactions?.sumOf { it.totalAmount } ?: 0)).toDouble().div(100)
    )
}
