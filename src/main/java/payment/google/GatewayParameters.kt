package payment.google

import ek.b_2
/**
 * The gateway name is fixed; only the merchant id comes from the caller.
 */
internal class GatewayParameters(
    gatewayMerchantId: String
) {
    @b_2("gateway")
    private val gateway = "authorizenet"
    @b_2("gatewayMerchantId")
    private val gatewayMerchantId = gatewayMerchantId
}
