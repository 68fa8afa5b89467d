/*
 * Models one bonus cash earn and burn record, turning cent amounts into US dollar strings and
 * choosing a label for its receipt line. All text fields are computed once at construction.
 */
package rewards.history

import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/**
 * Burn fields are nullable; burnedPoints is still formatted as cents.
 */
data class RewardTransactionDetail(
    val store: String,
    val earnDate: Date,
    val earnId: Int,
    val earnTrans: String,
    val receipt: String,
    val earnDescription: String,
    val earnedAmount: Int,
    val earnBalance: Int,
    val expiredAmount: Int,
    val expireDate: Date,
    val burnDate: Date?,
    val burnTransId: String?,
    val burnedPoints: Int,
    val burnStore: String?,
) {
    /**
     * Cents to dollars, e.g. 500 gives "$5.00".
     */
    val earnedAmountText =
        NumberFormat.getCurrencyInstance(Locale.US).format(earnedAmount.toDouble().div(100))
    /**
     * Same cent-to-dollar conversion for the expired amount.
     */
    val expiredAmountText =
        NumberFormat.getCurrencyInstance(Locale.US).format(expiredAmount.toDouble().div(100))
    /**
     * burnedPoints is treated as cents, e.g. 75 gives "$0.75".
     */
    val burnedAmountText =
        NumberFormat.getCurrencyInstance(Locale.US).format(burnedPoints.toDouble().div(100))
    /**
     * A non-empty receipt always wins, e.g. "Trx #9981"; otherwise the store label below is used.
     */
    val receiptLabel = store.let {
        // "00000" gives an empty label, the listed channel names show as-is, and any other value,
        // e.g. "4521", becomes "Store #4521".
        val storeLabel = when (store) {
            "00000" -> ""
            "shopwell.example", "Mobile App", "Offer remediation", "Customer request", "Auto conversion", "Customer Care" -> store
            else -> "Store #$store"
        }
        if (receipt.isNotEmpty()) "Trx #$receipt" else storeLabel
    }
}
