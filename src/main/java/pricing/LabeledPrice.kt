/*
 * Pairs a BonusCashReward amount with the text label shown for it.
 */
package pricing

data class LabeledPrice(val amount: BonusCashReward, val label: String)
