/*
 * Gathers what checkout needs: the current cart, the state/region list and, for a logged-in user,
 * the customer. States are fetched only when a cart exists. The customer fetch runs inside
 * mapCatching, so its failure fails the whole Result. With no cart, a failed Result carrying an
 * INVALID_CART_STATE ApiException is returned.
 */
package app.cart.interactor

import app.apierror.ApiException
import app.cart2.Cart
import app.cart2.CartErrorType
import app.cart2.Customer
import app.logging.Reporter
import app.model.address.StateRegion
import app.remote.AppSessionManager
import core.usecase.SuspendableAction
import data.repository.ApiService
class GetCheckoutDetails(
    private val analyticsManager: Reporter,
    private val authenticationRepository: AppSessionManager,
    private val cartRepository: ApiService
): SuspendableAction<GetCheckoutDetails.Params, GetCheckoutDetails.Data> {

    data class Params(val isShippingDetails: Boolean = false)

    data class Data(
        val stateList: List<StateRegion>,
        val cart: Cart,
        val customer: Customer?,
    )

    override suspend fun invoke(params: Params): Result<Data> {
        /**
         * A null cart from getCurrentCart skips every fetch and goes to the run branch below.
         */
        return cartRepository.getCurrentCart()?.let { cart ->
            cartRepository.statesList(params.isShippingDetails)
                .mapCatching { stateList ->
                    if (!authenticationRepository.isLoggedIn()) Data(stateList, cart, null)
                    else Data(stateList, cart,
                        cartRepository.getCustomer().getOrThrow())
                }.apply {
                    // This is logged under the states-list tag even when the customer fetch is
                    // what failed.
                    onFailure { exception -> analyticsManager.logThrowable("graphql_states_list", exception) }
                }
        } ?: run{
            runCatching { throw ApiException(CartErrorType.INVALID_CART_STATE, IllegalStateException("The cart doesn't exist")) }.apply {
                onFailure { exception -> analyticsManager.logThrowable("graphql_get_last_cart", exception) }
            }
        }
    }
}
