package tracking

import model.Product

/**
 * The merchandising eVars every product event carries: the product's sku (eVar24) and whether it
 * is FSA eligible (eVar142). The caller adds the eVars of its own event.
 */
fun productEvars(product: Product): Map<Int, Any?> = mapOf(
    24 to product.sku,
    142 to if (product.enabled) "Yes" else "No"
)
