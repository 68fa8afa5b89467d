/*
 * Input pairing the target cart id with the required payment method.
 */
package app.checkout2
data class SetPaymentMethodOnCartInput(
    val cartId: String,
    val paymentMethod: PaymentMethodInput,
)
