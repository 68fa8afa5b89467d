/*
 * Sets the cart's billing address, preferring a matching address already saved on the customer
 * over the one passed in. A failed customer lookup ends the call early with that failure;
 * otherwise the billing result is tracked on success, logged on failure and returned.
 */
package app.cart.interactor

import app.analytics.bridge.AepEventForwarder
import app.cart2.Cart
import app.logging.Reporter
import app.model.address.Address
import core.usecase.SuspendableAction
import data.repository.ApiService
class SetBillingAddress(
    private val repository: ApiService,
    private val analyticsManager: Reporter,
    private val tracker: AepEventForwarder
) : SuspendableAction<SetBillingAddress.Params, Cart> {

    data class Params(val address: Address, val sameAsShipping: Boolean = false)

    /**
     * A null customer, missing address list or no match all fall back to params.address; getOrElse
     * returns from invoke itself.
     */
    override suspend fun invoke(params: Params): Result<Cart> {

        // Use the customer's saved copy of the address when one matches
        val realBillingAddress = repository.getCustomer()
            .mapCatching { customer ->
                customer?.addresses?.findMatchingAddress(params.address)
                    ?: params.address
            }
            .getOrElse { return Result.failure(it) }

        /**
         * Exceptions thrown while setting, tracking or logging become a failed Result instead of
         * escaping.
         */
        return runCatching {
            val result = repository.setBillingAddress(realBillingAddress, params.sameAsShipping)

            result.onSuccess {
                // The event is built from the cart returned by the server, not from the input
                // address.
                tracker.sendEvent(billingInfoEvent(it))
            }

            result.exceptionOrNull()?.also { exception ->
                analyticsManager.logThrowable(
                    "graphql_set_billing_address",
                    exception
                )
            }

            result
        }.getOrElse { Result.failure(it) }
    }

}
