package app.places

import app.cart2.Cart

/**
 * Base of the results that carry the cart they came from (CartView, ItemRemoved, CartStringEvent).
 */
abstract class CartHolder(val holder: Cart)
