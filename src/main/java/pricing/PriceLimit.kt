package pricing

/**
 * Both prices must be supplied, while the discount may be null.
 */
data class PriceLimit(
    val regular: Money,
    val `final`: Money,
    val discount: Discount?
)
