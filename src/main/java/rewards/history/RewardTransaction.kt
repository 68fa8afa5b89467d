/*
 * Pairs a bonus cash amount in cents with its expiration date and source group.
 */
package rewards.history

import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/**
 * bonusCash is in cents.
 */
data class RewardTransaction(
    val bonusCash: Int,
    val expirationDate: Date,
    val item: BonusTransHistoryDataList,
) {

    /**
     * Cents divided by 100 as US currency, e.g. 1250 gives "$12.50".
     */
    val bonusCashText = NumberFormat.getCurrencyInstance(Locale.US).format(bonusCash.toDouble().div(100))
}
