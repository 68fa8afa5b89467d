package app.main.presentation.shop

import app.product.ShopProduct

/** One card of the legacy shop list: a shop category, and the position the list gives it. */
class CardData(val category: ShopProduct) {
    var position: Int = 0
}
