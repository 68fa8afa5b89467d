/*
 * Exposes the repository's errorEvents stream as a Flow of nullable Cart and ignores the Unit
 * parameter.
 */
package app.cart.interactor

import app.cart2.Cart
import core.usecase.Mapper
import data.repository.ApiService
import kotlinx.coroutines.flow.Flow
class GetCart(
    private val repository: ApiService
) : Mapper<Unit, Flow<Cart?>> {
    override fun map(params: Unit): Flow<Cart?> = repository.errorEvents
}
