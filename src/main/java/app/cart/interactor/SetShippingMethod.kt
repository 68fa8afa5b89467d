/*
 * Sets the cart's shipping method to BEST_WAY through the repository, logging a failed Result
 * before returning it.
 */
package app.cart.interactor

import app.cart2.Cart
import app.cart2.ShippingMethod
import app.logging.Reporter
import core.usecase.SuspendableAction
import data.repository.ApiService
class SetShippingMethod(
    private val repository: ApiService,
    private val analyticsManager: Reporter
) : SuspendableAction<Unit, Cart> {

    override suspend fun invoke(params: Unit): Result<Cart> {
        return setShippingMethod()
    }

    /**
     * invoke only delegates here, and neither entry point takes a choice of method.
     */
    suspend fun setShippingMethod(): Result<Cart> {
        return repository.setShippingMethod(ShippingMethod.BEST_WAY).also { result ->
            result.exceptionOrNull()?.also {
                analyticsManager.logThrowable("graphql_set_shipping_method", it)
            }
        }
    }
}
