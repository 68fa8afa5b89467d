/*
 * Gift message with optional sender, text and recipient, each defaulting to null.
 */
package app.checkout2

data class GiftMessageInput(
    val from: String? = null,
    val message: String? = null,
    val to: String? = null,
)
