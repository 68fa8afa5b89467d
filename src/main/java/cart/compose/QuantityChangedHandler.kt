/*
 * Forwards each new quantity to the cart actions as an update for this item's uid.
 */
package cart.compose

import app.cart2.CartItem

@Suppress("ClassName", "FunctionName")
class QuantityChangedHandler(private val actions: CartActions, private val item: CartItem) :
    (Int) -> Unit {
    override fun invoke(quantity: Int) = actions.updateItem(item.uid, quantity)
}
