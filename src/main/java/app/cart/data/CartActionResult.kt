/*
 * Casts an untyped result to Cart, throwing if it holds anything else, null included.
 */
package app.cart.data

import app.cart2.Cart
class CartActionResult : suspend (Any?) -> Cart {
    override suspend fun invoke(status: Any?): Cart = status as Cart
}
