/*
 * Adapts the card's no-argument add-to-cart callback by passing its stored listing to onAddToCart.
 */
package app.products

import app.product.ProductListing
internal class AddToCartAction(
    private val onAddToCart: (ProductListing) -> Unit,
    private val item: ProductListing
) : Function0<Unit> {
    override fun invoke() {
        val product = item
        onAddToCart(product)
    }
}
