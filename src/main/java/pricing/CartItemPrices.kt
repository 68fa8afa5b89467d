package pricing

import app.cart2.CartItem

/** The price of one unit of the cart line, as analytics reports it. */
fun CartItem.price(): Float = price.perItem.amount
