/*
 * Runs the checkout call for cartId on the repository's client and returns its untyped result.
 */
package app.cart.data

import app.cart.checkout
class RefreshCartResult(
    val repository: DefaultCartRepository,
    val cartId: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.client.checkout(cartId)
    }
}
