/*
 * Changes the quantity of one cart item and returns the updated cart. Any failure is logged, and
 * apply hands back the same Result unchanged.
 */
package app.cart.interactor

import app.cart2.Cart
import app.logging.Reporter
import core.usecase.SuspendableAction
import data.repository.ApiService
class UpdateCartItem(
    private val repository: ApiService,
    private val analyticsManager: Reporter,
): SuspendableAction<UpdateCartItem.Params, Cart> {

    data class Params(val itemUid: String, val quantity: Int)

    override suspend fun invoke(params: Params) =
        repository.updateItemInCart(params.itemUid, params.quantity).apply{
            onFailure { throwable -> analyticsManager.logThrowable("graphql_update_item_in_cart",throwable) }
        }
}
