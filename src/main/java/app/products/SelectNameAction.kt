/*
 * Passes the listing's urlKey, not its uId, to onSelect when the card is tapped.
 */
package app.products

import app.product.ProductListing
internal class SelectNameAction(
    private val onSelect: (String) -> Unit,
    private val item: ProductListing
) : Function0<Unit> {
    override fun invoke() {
        val productId = item.urlKey
        onSelect(productId)
    }
}
