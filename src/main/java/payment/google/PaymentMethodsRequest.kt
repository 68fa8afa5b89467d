package payment.google

import ek.b_2
/**
 * Adds no equals or hashCode, so two requests compare by identity.
 */
internal open class PaymentMethodsRequest(
    @b_2("allowedPaymentMethods") private val allowedPaymentMethods: Array<CardPaymentMethod>,
) : ApiVersionedRequest() {
}
