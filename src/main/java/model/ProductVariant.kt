package model

/**
 * One variant of a product (a size or a colour): its id and the label the cart row shows for it.
 */
data class ProductVariant(
    val id: String,
    val label: String,
)
