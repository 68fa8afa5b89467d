/*
 * Applies the given promo code to the cart through the repository and returns its Result
 * unchanged, logging any failure under the promo-code tag first.
 */
package app.cart.interactor

import app.cart2.Cart
import app.logging.Reporter
import core.usecase.SuspendableAction
import data.repository.ApiService
class ApplyPromoCodeToCart(
    private val repository: ApiService,
    private val analyticsManager: Reporter
) : SuspendableAction<String, Cart> {

    override suspend fun invoke(params: String): Result<Cart> {
        return repository.applyPromoCode(params).also { result ->
            result.exceptionOrNull()?.also {
                analyticsManager.logThrowable("graphql_apply_promo_code", it)
            }
        }
    }
}
