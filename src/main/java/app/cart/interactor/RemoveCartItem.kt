/*
 * Removes a cart entry by id through the repository and, on success, sends a "cartremove"
 * analytics event built from the returned cart and item; a failure is logged through the reporter
 * instead. The caller gets only the removed item, or the original failure. The event's numbered
 * events, eVars, props and extras are assembled as separate maps and handed to AnalyticsEvent by
 * name.
 */
package app.cart.interactor

import analytics2.AnalyticsEvent
import app.analytics.bridge.AepEventForwarder
import app.cart2.CartItem
import app.logging.Reporter
import core.usecase.SuspendableAction
import data.repository.ApiService
import pricing.price
import productinfo.categoryPath
import productinfo.withCategory
import tracking.productEntry
import java.util.HashMap
class RemoveCartItem(
    private val repository: ApiService,
    private val analyticsManager: Reporter,
    private val tracker: AepEventForwarder
) : SuspendableAction<String, CartItem> {
    override suspend fun invoke(params: String): Result<CartItem> {
        // The id is passed straight through; the success value exposes both the item and the cart
        // used below.
        val result = repository.removeItemFromCart(params)

        if (result.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked, and apply makes item and
            // cart reachable without qualification.
            result.getOrThrow().apply {
                val trackingEventProperties = HashMap<String, Any?>().apply {
                    // event13 and event14 carry quantity and price as strings, while event221
                    // holds the integer 1.
                    val quantity = item.quantity.toString()
                    val price = item.price().toString()
                    this["event221"] = 1
                    this["event13"] = quantity
                    this["event14"] = price
                }

                val trackingEventTransactionId = HashMap<String, Any?>().apply {
                    this["productListRemovals"] = 1
                }

                // Declared as a HashMap so it can be passed as the event's eVars.
                val trackingMapAEP: HashMap<String, String> = HashMap()
                trackingMapAEP.apply {
                    // The product entry combines sku, quantity and price, then has the product's
                    // category path appended.
                    this["eVar216"] = productEntry(
                        "product",
                        item.product.sku,
                        item.quantity,
                        item.price()
                    ).withCategory(item.product.categoryPath)
                    this["eVar1"] = "app:shop:checkout:cart"
                    this["eVar39"] = "remove"
                    this["eVar107"] = cart.id
                    this["eVar24"] = item.product.sku
                }
                val trackingMapProp: HashMap<String, String> = HashMap()
                trackingMapProp.apply {
                    this["prop12"] = "remove"
                }
                tracker.sendEvent(
                    AnalyticsEvent(
                        "cartremove",
                        evarsMap = trackingMapAEP,
                        eventsMap = trackingEventProperties,
                        extras = trackingEventTransactionId,
                        propsMap = trackingMapProp
                    )
                )
            }
        }

        // Success and failure are exclusive, so at most one of the tracking block and this logging
        // runs.
        result.exceptionOrNull()?.also {
            analyticsManager.logThrowable(
                "graphql_remove_item_from_cart",
                it
            )
        }

        // map passes a failure through unchanged and, on success, drops the cart and returns only
        // the item.
        return result.map { it.item }
    }

}
