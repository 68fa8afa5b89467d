package app.cart.interactor

import analytics2.AnalyticsEvent
import app.cart2.Cart
import util.eventsOf

/**
 * The add-to-cart analytics event: the product and quantity added, the category path it was added
 * from and the cart it went into.
 */
fun addToCartEvent(cart: Cart, sku: String, quantity: Int, categoryPath: String): AnalyticsEvent =
    AnalyticsEvent(
        "scAdd",
        hashMapOf("eVar216" to "product;$sku;$quantity", "eVar69" to categoryPath, "eVar24" to sku),
        eventsOf("scAdd"),
        hashMapOf("prop20" to cart.id)
    )
