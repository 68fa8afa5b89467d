/*
 * Extends CartHolder with the same cart, adding shipping options, card types and wallet readiness.
 */
package app.cart2

import app.places.CartHolder
data class CartView(
    val cart: Cart,
    val shippingAvailabilityOptions: List<ShippingAvailabilityOption>,
    val allowedCardTypes: List<String>,
    val isWalletReadyToPay:Boolean
): CartHolder(cart)
