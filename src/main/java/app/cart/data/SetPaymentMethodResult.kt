/*
 * Sets the payment method on a cart whose id is supplied at call time, sending the method's value
 * and the optional card hash. The client's result is returned untyped.
 */
package app.cart.data

import app.cart.setPaymentMethodOnCart
import app.payment2.PaymentMethod
import app.payment2.TokenizedPaymentCardHash
class SetPaymentMethodResult(
    val repository: DefaultCartRepository,
    val code: PaymentMethod,
    val cardId: TokenizedPaymentCardHash?,
) : suspend (String) -> Any? {
    override suspend fun invoke(cartId: String): Any? = repository.client.setPaymentMethodOnCart(
        cartID = cartId,
        code = code.value,
        cardHash = cardId
    )
}
