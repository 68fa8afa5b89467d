/*
 * Pairs a cart with the shipping availability options offered for it.
 */
package app.cart2

data class Checkout(
    val cart: Cart,
    val shippingAvailabilityOptions: List<ShippingAvailabilityOption>,
)
