/*
 * Pairs a cart with an optional string code and hands the cart to CartHolder.
 */
package app.cart2

import app.places.CartHolder
class CartStringEvent(
    val cart: Cart,

    val code: String?
) : CartHolder(cart)
