/*
 * Holds a coupon's id, title and value as plain strings.
 */
package app.rewards.history

data class Coupon(
    val id: String,
    val title: String,
    val value: String,
)
