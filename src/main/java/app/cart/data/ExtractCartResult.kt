/*
 * Same unchecked cast to Cart: any non-Cart value, null included, throws.
 */
package app.cart.data

import app.cart2.Cart
class ExtractCartResult : suspend (Any?) -> Cart {
    override suspend fun invoke(it: Any?): Cart {
        return it as Cart
    }
}
