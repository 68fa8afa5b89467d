package os

import app.cart2.CartItem

/**
 * Joins each cart item's "product" entry (sku, quantity, weight) with its product's add-ons, separated by commas
 */
fun List<CartItem>.joinProducts() = joinToString(",") {
    // Each item becomes a "product" group of sku, quantity and weight, followed by its product's
    // add-ons.
    listOf("product", it.product.sku, it.quantity, it.weight()).join(it.product.addons2)
}


/**
 * Loop through cartItems and return their combined weight
 */
fun List<CartItem>.totalWeight(): Float = map { it.weight() }.sum()

