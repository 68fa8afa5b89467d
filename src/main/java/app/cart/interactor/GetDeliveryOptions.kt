package app.cart.interactor

import app.cart2.Cart
import core.usecase.Mapper
import data.repository.ApiService
import kotlinx.coroutines.flow.Flow
/**
 * Exposes the repository's refresh event stream, which emits Results carrying a Cart.
 */
class GetDeliveryOptions(
    private val repository: ApiService
) : Mapper<Unit, Flow<Result<Cart>>> {
    override fun map(params: Unit): Flow<Result<Cart>> = repository.getRefreshEvents()
}
