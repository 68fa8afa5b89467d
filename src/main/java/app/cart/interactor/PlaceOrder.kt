/*
 * Places the order through the repository and returns its Result after side effects. A success
 * carrying a non-null event sends an order-placed analytics event built from the event's cart and
 * order code, the session's login state and the caller's params. A failure is forwarded as an
 * ErrorEvent instead.
 */
package app.cart.interactor

import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.cart2.CartStringEvent
import app.cart2.ShippingMethod
import app.analytics.bridge.invokeWith
import app.payment2.PaymentMethod
import app.remote.AppSessionManager
import core.usecase.SuspendableAction
import data.repository.ApiService
import os.joinProducts
import java.util.HashMap
class PlaceOrder(
    private val cartRepository: ApiService,
    private val tracker: AepEventForwarder,
    private val errorReporter: AnalyticsEventForwarder,
    private val authenticationRepository: AppSessionManager
) : SuspendableAction<PlaceOrder.Params, CartStringEvent?> {
    override suspend operator fun invoke(params: Params): Result<CartStringEvent?> =
        cartRepository.placeOrder().onSuccess {
            // A success whose event is null sends no analytics at all.
            if (it != null) trackOrderPlaced(it, params)
        }.onFailure {
            errorReporter.invokeWith(ErrorEvent(name = "graphql_place_order", error = it))
        }

    private fun trackOrderPlaced(event: CartStringEvent, params: Params) {
        val cart = event.cart
        val price = cart.price
        // The customer type is read from the session's login state at tracking time, not from
        // params.isAuthenticated, which only decides eVar188.
        val customerType = if (authenticationRepository.isLoggedIn()) {
            "authenticated regular"
        } else {
            "guest regular"
        }
        val orderId = event.code

        // A missing savings or shipping amount is reported as an empty string, while a missing tax
        // falls back to "0". Only the first tax entry is counted.
        val a2s = hashMapOf<String, Any?>(
            "event248" to 1,    //Order placed
            "event40" to price.grandTotal.amount.formatFloatTwoDecimals(),
            "event7" to (cart.totalSavings?.amount?.formatFloatTwoDecimals() ?: ""),
            "event15" to (price.taxes.firstOrNull()?.amount?.amount?.formatFloatTwoDecimals() ?: "0"),
            "event16" to (cart.shippingAmount?.amount?.formatFloatTwoDecimals() ?: ""),
        )
        val a3s = hashMapOf<String, Any?>(
            "purchases" to 1,
        )

        val a1s = HashMap<String, String>().apply {
            put(key = "eVar216", value = cart.items.joinProducts())                 //eVar216 = "Products Purchased List"
            put(key = "eVar1", value = "app:shop:checkout:success")    //eVar1 = "Page Title"
            put(key = "eVar39", value = "confirmation")             //eVar39 = "Purchase Step"
            put(key = "eVar215", value = price.subtotal.amount.formatFloatTwoDecimals())   //eVar215 = "Products Purchased Subtotal"
            put(key = "eVar8", value = orderId.orEmpty())                        //eVar8 = "Transaction Id"
            // The shipping option is always BEST_WAY's carrier code and method code joined by an
            // underscore, whatever the cart itself selected.
            put(key = "eVar19", value = ShippingMethod.BEST_WAY.let { "${it.carrierCode}_${it.methodCode}" })              //eVar19 = "Shipping Option"
            // Falls back to AUTHORIZE_NET's analytic label when the cart has no selected payment
            // method or that method has no payment type.
            put(key = "eVar10", value = cart.selectedPaymentMethod?.paymentType?.analytic ?: PaymentMethod.AUTHORIZE_NET.analytic) //eVar10 = "Payment Option"
            put(key = "eVar38", value = customerType)                     //eVar38 = "Customer Type"
            cart.couponCodes.firstOrNull()?.let { put(key = "eVar11", value = it) }            //eVar11 = "Coupon Code"
            // Authenticated callers report totalSavedCC, or an empty string when it is null;
            // guests report the literal "Guest".
            put(key = "eVar188",
                value = if (params.isAuthenticated) params.totalSavedCC.orEmpty() else "Guest")
        }

        val lists = hashMapOf(
            "prop12" to "confirmation"           //prop12 = "Conversation Type"
        )

        tracker.invokeWith(
            AnalyticsEvent(
                eventName = "orderplaced",
                eventsMap = a2s,
                evarsMap = a1s,
                propsMap = lists,
                extras = a3s,
            )
        )
    }

    data class Params(val isAuthenticated: Boolean, val totalSavedCC: String?)
}
