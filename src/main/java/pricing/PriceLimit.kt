/*
 * Regular and final amounts for one price bound, plus an optional discount.
 */
package pricing

data class PriceLimit(
    val regular: BonusCashReward,
    val `final`: BonusCashReward,
    val discount: Discount?
)
