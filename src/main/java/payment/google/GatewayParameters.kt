/*
 * Gateway parameters with a fixed gateway name and the given merchant id; there is no equals
 * override, so comparisons use identity.
 */
package payment.google

import com.google.gson.annotations.SerializedName
internal class GatewayParameters(
    gatewayMerchantId: String
) {
    @SerializedName("gateway")
    private val gateway = "authorizenet"
    @SerializedName("gatewayMerchantId")
    private val gatewayMerchantId = gatewayMerchantId
}
