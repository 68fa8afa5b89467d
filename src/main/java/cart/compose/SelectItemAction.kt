/*
 * Opens the item's product through navigation's viewProduct, passing the product's urlKey.
 */
package cart.compose

import app.cart.compose.CartNavigation
import app.cart2.CartItem

class SelectItemAction(private val actions: CartNavigation, private val item: CartItem) :
    () -> Unit {
    override fun invoke() = actions.viewProduct(item.product.urlKey)
}
