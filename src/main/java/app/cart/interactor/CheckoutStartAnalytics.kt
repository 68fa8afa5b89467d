/*
 * Sends the checkout-start analytics event for the current cart. It is built like the event in
 * CheckoutPaymentAnalytics, but under its own event name and key and without a payment value. The
 * Unit input only fits the Mapper shape, and with no current cart the call does nothing.
 */
package app.cart.interactor

import app.analytics.bridge.AepEventForwarder
import analytics2.AnalyticsEvent
import data.repository.ApiService
import core.usecase.Mapper
import app.analytics.bridge.invokeWith
import os.joinProducts
import os.totalWeight
class CheckoutStartAnalytics(
    private val cartRepository: ApiService,
    private val tracker: AepEventForwarder
) : Mapper<Unit, Unit> {

    override fun map(params: Unit) {
        val cart = cartRepository.getCurrentCart()
        if (cart != null) {
            val events = 1
            // The total weight is sent as text rather than as a number.
            val totalWeight = cart.items.totalWeight().toString()
            val eventsValues = hashMapOf<String, Any?>(
                "event220" to events,
                "event14" to totalWeight
            )
            val adobeEventValues = hashMapOf<String, Any?>(
                "checkouts" to events
            )
            val products = cart.items.joinProducts()
            val contextValues = hashMapOf(
                "eVar216" to products,
                "eVar1" to "app:shop:checkout",
                "eVar107" to cart.id
            )
            val analyticsEvent = AnalyticsEvent("checkoutstart", contextValues, eventsValues, extras = adobeEventValues)
            tracker.invokeWith(analyticsEvent)
        }
    }
}
