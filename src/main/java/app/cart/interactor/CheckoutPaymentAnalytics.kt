/*
 * Builds and sends a checkout payment analytics event for the current cart, tagged with the chosen
 * payment method's analytic value. It reads the cart synchronously from the repository, gathers
 * the items' total weight and joined product data, and forwards one event. When there is no
 * current cart, nothing is sent.
 */
package app.cart.interactor

import app.analytics.bridge.AepEventForwarder
import app.payment2.PaymentMethod
import analytics2.AnalyticsEvent
import data.repository.ApiService
import core.usecase.Mapper
import app.analytics.bridge.invokeWith
import os.joinProducts
import os.totalWeight
class CheckoutPaymentAnalytics(
    private val cartRepository: ApiService,
    private val tracker: AepEventForwarder
) : Mapper<PaymentMethod, Unit> {

    override fun map(params: PaymentMethod) {
        val cart = cartRepository.getCurrentCart()
        if (cart != null) {
            // Each call counts as one occurrence, so the value 1 fills both the event map and the
            // extras map.
            val events = 1
            val totalWeight = cart.items.totalWeight().toString()
            val eventsValues = hashMapOf<String, Any?>(
                "event250" to events,
                "event14" to totalWeight
            )
            val adobeEventValues = hashMapOf<String, Any?>(
                "checkouts" to events
            )
            val products = cart.items.joinProducts()
            val contextValues = hashMapOf(
                "eVar216" to products,
                "eVar1" to "app:shop:checkout",
                "eVar107" to cart.id,
                "eVar163" to params.analytic
            )
            val analyticsEvent = AnalyticsEvent("checkouttrackpayment", contextValues, eventsValues, extras = adobeEventValues)
            tracker.invokeWith(analyticsEvent)
        }
    }
}
