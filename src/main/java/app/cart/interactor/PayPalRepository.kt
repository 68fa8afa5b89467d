package app.cart.interactor

import app.cart2.Cart
import app.cart2.ShippingMethod
import core.usecase.SuspendableAction
import data.repository.ApiService

/**
 * Puts the PayPal payment the shopper approved (the payer id and the express token that PayPal
 * hands back) and the shipping method on the cart.
 */
class PayPalRepository(
    private val repository: ApiService,
) : SuspendableAction<PayPalRepository.PayPalParams, Cart> {

    data class PayPalParams(
        val cartId: String,
        val cartToken: String,
        val methodDeliveryOption: ShippingMethod,
    )

    override suspend fun invoke(input: PayPalParams): Result<Cart> =
        repository.setPayPalPaymentAndShippingMethodOnCart(input.cartId, input.cartToken, input.methodDeliveryOption)
}
