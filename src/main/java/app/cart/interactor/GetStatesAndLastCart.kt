/*
 * Loads the current cart, then the state list for shipping or non-shipping details, and pairs them
 * as Data. A missing cart fails fast with an ApiException before any states are requested. Each
 * kind of failure is logged under its own error name.
 */
package app.cart.interactor

import app.apierror.ApiException
import app.cart2.Cart
import app.cart2.CartErrorType
import app.logging.Reporter
import app.model.address.StateRegion
import core.usecase.SuspendableAction
import data.repository.ApiService
class GetStatesAndLastCart(
    private val cartRepository: ApiService,
    private val analyticsManager: Reporter
) : SuspendableAction<GetStatesAndLastCart.Params, GetStatesAndLastCart.Data> {
    override suspend operator fun invoke(params: Params): Result<Data> {
        val cart = cartRepository.getCurrentCart()
            ?: return Result.failure<Data>(
                ApiException(CartErrorType.INVALID_CART_STATE, IllegalStateException("The cart doesn't exist"))
            ).onFailure {
                analyticsManager.logThrowable("graphql_get_last_cart", it)
            }

        return cartRepository.statesList(params.isShippingDetails).mapCatching { stateList ->
            Data(stateList, cart)
        }.onFailure {
            analyticsManager.logThrowable(errorEvent = "graphql_states_list", it)
        }
    }

    /**
     * isShippingDetails defaults to false and is passed straight to statesList.
     */
    data class Params(val isShippingDetails: Boolean = false)
    data class Data(val stateList: List<StateRegion>, val cart: Cart)
}
