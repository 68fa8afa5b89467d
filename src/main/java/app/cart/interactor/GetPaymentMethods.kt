/*
 * Exposes the repository's messageEvents stream of Int values and ignores the Unit parameter.
 */
package app.cart.interactor

import core.usecase.Mapper
import data.repository.ApiService
import kotlinx.coroutines.flow.Flow
class GetPaymentMethods(
    private val repository: ApiService
) : Mapper<Unit, Flow<Int>> {
    override fun map(params: Unit): Flow<Int> = repository.messageEvents
}
