/*
 * Supplies each cart item's uid as its stable list key.
 */
package cart.compose

import app.cart2.CartItem

object CartItemIdMapper : (CartItem) -> String {
    override fun invoke(item: CartItem) = item.uid
}
