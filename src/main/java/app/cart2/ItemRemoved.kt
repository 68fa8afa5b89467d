/*
 * Couples a cart with a cart item and passes the cart up to CartHolder; equals and hashCode cover
 * both fields, so separate instances built from equal values compare and hash alike.
 */
package app.cart2

import app.places.CartHolder

class ItemRemoved(
    val cart: Cart,
    val item: CartItem
) : CartHolder(cart) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemRemoved) return false

        if (cart != other.cart) return false
        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cart.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemRemoved(cart=$cart, item=$item)"
    }
}
