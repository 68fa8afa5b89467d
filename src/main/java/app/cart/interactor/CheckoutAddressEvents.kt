package app.cart.interactor

import analytics2.AnalyticsEvent
import app.cart2.Cart
import app.model.address.Address
import os.joinProducts

/**
 * The customer's saved copy of [address], if one is the same address (ids and labels aside).
 */
internal fun List<Address>.findMatchingAddress(address: Address): Address? = firstOrNull { it.isSameAs(address) }

/** The checkout step event once the cart has its shipping address. */
internal fun shippingInfoEvent(cart: Cart): AnalyticsEvent = checkoutStepEvent("checkoutshipping", "shipping", cart)

/** The checkout step event once the cart has its billing address. */
internal fun billingInfoEvent(cart: Cart): AnalyticsEvent = checkoutStepEvent("checkoutbilling", "billing", cart)

private fun checkoutStepEvent(name: String, step: String, cart: Cart) = AnalyticsEvent(
    eventName = name,
    evarsMap = hashMapOf(
        "eVar216" to cart.items.joinProducts(),  //eVar216 = "Products Purchased List"
        "eVar1" to "app:shop:checkout",          //eVar1 = "Page Title"
        "eVar39" to step,                        //eVar39 = "Purchase Step"
        "eVar107" to cart.id                     //eVar107 = "Quote Id"
    ),
    propsMap = hashMapOf("prop12" to step)     //prop12 = "Conversation Type"
)
