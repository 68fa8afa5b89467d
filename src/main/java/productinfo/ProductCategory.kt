package productinfo

import model.Product

/**
 * The category path a product is filed under. A product as the cart returns it carries no
 * category, so the path is empty.
 */
val Product.categoryPath: String
    get() = ""

/** The product entry with the category path as its merchandising eVar (eVar69, as add to cart sends it). */
fun String.withCategory(categoryPath: String): String = "$this;eVar69=$categoryPath"
