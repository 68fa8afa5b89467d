package app.cart.compose

import app.checkout.CheckoutActions

/**
 * The place-order screen's actions: those of its blocks ([CheckoutActions]) plus the footer's
 * place-order button and the update-payment step.
 */
interface PlaceOrderActions : CheckoutActions {
    fun placeOrder()

    fun updatePayment()
}
