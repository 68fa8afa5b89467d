package app.cart2

import app.places.NearbyPlacesHandler
/**
 * Cart plus checkout options; the cart is passed on to NearbyPlacesHandler.
 */
data class CartView(
    val cart: Cart,
    val shippingAvailabilityOption: List<ShippingAvailabilityOption>,
    val allowedCardTypes: List<String>,
    val isWalletReadyToPay:Boolean
): NearbyPlacesHandler(cart)
