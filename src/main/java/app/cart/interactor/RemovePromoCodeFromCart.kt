/*
 * Removes the promo code from the cart through the repository and returns the resulting cart; a
 * failure is logged as "graphql_remove_promo_code" and returned unchanged.
 */
package app.cart.interactor

import app.cart2.Cart
import app.logging.Reporter
import core.usecase.SuspendableAction
import data.repository.ApiService
class RemovePromoCodeFromCart(
    private val repository: ApiService,
    private val analyticsManager: Reporter
) : SuspendableAction<Unit, Cart> {
    override suspend fun invoke(params: Unit): Result<Cart> =
        repository.removePromoCode()
            .apply {
                // apply hands back the same Result, so logging never changes what the caller
                // receives.
                this.exceptionOrNull()?.also { exception ->
                    analyticsManager.logThrowable(
                        "graphql_remove_promo_code",
                        exception
                    )
                }
            }
}
