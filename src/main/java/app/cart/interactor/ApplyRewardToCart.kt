/*
 * Applies a bonus cash amount to the cart through the repository; the Result is returned as is and
 * any failure is logged first.
 */
package app.cart.interactor

import app.cart2.Cart
import app.logging.Reporter
import core.usecase.SuspendableAction
import data.repository.ApiService
class ApplyRewardToCart(
    private val repository: ApiService,
    private val analyticsManager: Reporter
) : SuspendableAction<ApplyRewardToCart.Params, Cart> {

    override suspend fun invoke(params: Params): Result<Cart> {
        val bonusCashAmount = params.bonusCashAmount
        return repository.applyReward(bonusCashAmount).also { result ->
            result.exceptionOrNull()?.also {
                analyticsManager.logThrowable("graphql_apply_reward", it)
            }
        }
    }

    /**
     * The amount is held as text and passed through without parsing.
     */
    data class Params(
        val bonusCashAmount: String
    )
}
