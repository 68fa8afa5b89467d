package os

import app.cart2.CartItem
import model.Product
import tracking.productEvars

/**
 * The amount a cart line weighs in the analytics product string: the line's subtotal.
 */
fun CartItem.weight(): Float = price.subTotal.amount

/**
 * The product's merchandising eVars, as the analytics product string carries them ("eVar24=sku|eVar142=Yes").
 */
val Product.addons2: String
    get() = productEvars(this).entries.joinToString("|") { "eVar${it.key}=${it.value}" }

/**
 * One analytics product entry: its fields and then the add-ons, separated by semicolons.
 */
fun List<Any>.join(addons: String): String = (this + addons).joinToString(";")
