/*
 * Fetches the customer from the repository and returns its Result unchanged, logging any failure
 * under the graphql_get_customer error name first.
 */
package app.cart.interactor

import app.cart2.Customer
import app.logging.Reporter
import core.usecase.SuspendableAction
import data.repository.ApiService
class GetCustomer(
    private val repository: ApiService,
    private val analyticsManager: Reporter
) : SuspendableAction<Unit, Customer> {
    override suspend operator fun invoke(params: Unit): Result<Customer> = execute()

    suspend fun execute(): Result<Customer> =
        repository.getCustomer().onFailure {
            analyticsManager.logThrowable(errorEvent = "graphql_get_customer", it)
        }
}
