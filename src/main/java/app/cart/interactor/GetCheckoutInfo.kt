/*
 * Loads the checkout and combines it with the card types allowed by the AUTHORIZE_NET merchant
 * config and a wallet readiness check into a CartView. On success it sends a cart-view analytics
 * event, and on failure it logs the throwable. A failure at any step gives a failed Result.
 */
package app.cart.interactor

import analytics2.AnalyticsEvent
import app.analytics.bridge.AepEventForwarder
import app.cart2.Cart
import app.cart2.CartView
import app.analytics.bridge.invokeWith
import os.joinProducts
import app.logging.Reporter
import app.payment2.PaymentMethod
import authentication.remote.OptionsApi
import core.usecase.SuspendableAction
import data.repository.ApiService
import java.util.HashMap
class GetCheckoutInfo(
    private val repository: ApiService,
    private val walletManager: OptionsApi,
    private val analyticsManager: Reporter,
    private val tracker: AepEventForwarder
) : SuspendableAction<Unit, CartView> {
    override suspend operator fun invoke(params: Unit): Result<CartView> = execute()

    /**
     * The merchant config is unwrapped with getOrThrow inside mapCatching, so a config failure
     * becomes this Result's failure. It is then logged under the same checkout error name as a
     * failed getCheckout.
     */
    suspend fun execute(): Result<CartView> = repository.getCheckout().mapCatching { checkout ->
        val deliverySettings = repository.getMerchantConfig(PaymentMethod.AUTHORIZE_NET).getOrThrow()

        val cardTypes = deliverySettings.allowedCardTypes
        // A failed wallet check does not fail the checkout; the wallet is just reported as not
        // ready to pay.
        val isWalletReadyToPay = walletManager.checkOptions(cardTypes)
            .getOrDefault(false)

        CartView(
            cart = checkout.cart,
            shippingAvailabilityOptions = checkout.shippingAvailabilityOptions,
            allowedCardTypes = cardTypes,
            isWalletReadyToPay = isWalletReadyToPay
        )
    }.onSuccess {
        trackCartView(it.cart)
    }.onFailure {
        analyticsManager.logThrowable(errorEvent = "graphql_checkout", it)
    }

    /**
     * Builds one cart-view event from the cart's items, id and coupon, plus fixed page, step and
     * conversation values, and hands it to the forwarder.
     */
    private fun trackCartView(cart: Cart) {
        val a1s = HashMap<String, String>().apply {
            put(key = "eVar216", value = cart.items.joinProducts())             //eVar216 = "Products Purchased List"
            put(key = "eVar1", value = "app:shop:checkout:cart")               //eVar1 = "Page Title"
            put(key = "eVar39", value = "cart")                                //eVar39 = "Purchase Step"
            put(key = "eVar107", value = cart.id)                    //eVar107 = "Quote Id"
            // Only the first coupon code is reported, and the eVar11 key is left out entirely when
            // the cart has no coupons.
            cart.couponCodes.firstOrNull()?.let { put(key = "eVar11", value = it) }  //eVar11 = "Coupon Code"
        }

        val a2s = hashMapOf<String, Any?>(
            "event219" to 1, //Cart View
        )

        val a3s = hashMapOf<String, Any?>(
            "productListViews" to 1,
        )
        val a4s = hashMapOf(
            "prop12" to "cart", //Conversation Type
        )

        tracker.invokeWith(
            AnalyticsEvent(
                eventName = "cartview",
                evarsMap = a1s,
                eventsMap = a2s,
                extras = a3s,
                propsMap = a4s,
            )
        )
    }
}
