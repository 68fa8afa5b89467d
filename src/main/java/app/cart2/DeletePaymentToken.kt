/*
 * Result of deleting a payment token: whether the card was removed.
 */
package app.cart2

data class DeletePaymentToken(val isCardDeleted: Boolean)
