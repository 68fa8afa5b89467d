/*
 * Price bounds: the minimum is always present, while the maximum may be null.
 */
package pricing

data class PriceRange(
    val minimum: PriceLimit,
    val maximum: PriceLimit?
)
