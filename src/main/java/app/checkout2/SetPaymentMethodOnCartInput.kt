package app.checkout2
/**
 * Neither field has a default, so a cart id and payment method are always required.
 */
data class SetPaymentMethodOnCartInput(
    val cart_id: String,
    val payment_method: PaymentMethodInput,
)
