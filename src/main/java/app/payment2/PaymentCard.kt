/*
 * Card value where only number and type are required; other text fields default empty.
 */
package app.payment2

data class PaymentCard(
        val number: String,
        val month: String="",
        val year: String="",
        val cvv: String="",
        val type: String,
        val isDefault:Boolean = false,
        val holderName: String = ""
)
