package app.cart.interactor

import core.usecase.Mapper
import data.repository.ApiService
import kotlinx.coroutines.flow.Flow
/**
 * Exposes the repository's refresh event stream, which emits Results carrying a Cart.
 */
class GetDeliveryOptions(
    private val repository: ApiService
) : Mapper<Unit, Flow<Unit>> {
    override fun map(params: Unit): Flow<Unit> = repository.refreshEvents
}
