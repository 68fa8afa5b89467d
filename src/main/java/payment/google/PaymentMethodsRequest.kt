/*
 * Request that lists allowed card methods together with the inherited API version fields.
 */
package payment.google

import com.google.gson.annotations.SerializedName
internal open class PaymentMethodsRequest(
    @SerializedName("allowedPaymentMethods") private val allowedPaymentMethods: Array<CardPaymentMethod>,
) : ApiVersionedRequest() {
}
