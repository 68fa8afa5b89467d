/*
 * Removes a reward from the cart by its bonus cash amount and returns the updated cart, logging
 * any failure as "graphql_remove_reward_from_cart".
 */
package app.cart.interactor

import app.logging.Reporter
import app.cart2.Cart
import core.usecase.SuspendableAction
import data.repository.ApiService
class RemoveRewardFromCart(
    private val repository: ApiService,
    private val analyticsManager: Reporter
) : SuspendableAction<RemoveRewardFromCart.Params, Cart> {

    /**
     * The amount stays a String and reaches removeReward exactly as given.
     */
    data class Params(val bonusCashAmount: String)

    override suspend fun invoke(params: Params): Result<Cart> =
        repository.removeReward(params.bonusCashAmount)
            .apply {
                /**
                 * Logging is only a side effect; apply returns the repository's Result unchanged.
                 */
                this.exceptionOrNull()?.also { exception ->
                    analyticsManager.logThrowable(
                        "graphql_remove_reward_from_cart",
                        exception
                    )
                }
            }
}
