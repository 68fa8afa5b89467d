/*
 * Discount given as an amount, a percent, or both; either may be null.
 */
package pricing

data class Discount(val amount: Float?, val percent: Double?)
