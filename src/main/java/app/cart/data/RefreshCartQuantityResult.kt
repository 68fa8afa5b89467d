/*
 * Fetches the total item quantity for cartId through the repository's client and returns it
 * untyped.
 */
package app.cart.data

import app.cart.totalQuantity
class RefreshCartQuantityResult(
    val repository: DefaultCartRepository,
    val cartId: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.client.totalQuantity(cartId)
}
