/*
 * Wraps a single card identifier in an equality-comparable data class.
 */
package app.payment2

data class TokenizedPaymentCardHash(
        val cardId: String
)
