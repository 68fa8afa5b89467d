package app.cart.interactor

import app.shipping.ShippingConfig
import core.usecase.Mapper
import data.repository.ApiService
import kotlinx.coroutines.flow.Flow
/**
 * Exposes the repository's store-config stream: the free-shipping subtotal and the flat shipping rate.
 */
class GetDeliveryOptions(
    private val repository: ApiService
) : Mapper<Unit, Flow<ShippingConfig>> {
    override fun map(params: Unit): Flow<ShippingConfig> = repository.refreshEvents
}
