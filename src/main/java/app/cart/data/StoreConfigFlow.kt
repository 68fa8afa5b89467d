package app.cart.data

import app.cart.getStoreConfig
import app.network2.call
import app.shipping.ShippingConfig
import cartdata.CartRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
// Loads the store config on the IO dispatcher unless one has already been cached;
// failures and empty results emit nothing
class StoreConfigFlow(
    val repository: CartRepositoryImpl,
) : suspend (FlowCollector<ShippingConfig>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ShippingConfig>) {
        if (repository.refreshFlow.replayCache.isEmpty()) {
            // The network call runs on the IO dispatcher, so collecting on the main thread does
            // not block it.
            val config = call(Dispatchers.IO) {
                getStoreConfig(repository.apolloClient)
            }
            // A failed call emits nothing and skips handleResultValue.
            if (config.isFailure) return
            val value = config.getOrNull()
            // A null result is not emitted because the collector takes non-null ShippingConfig.
            if (value != null) {
                collector.emit(value)
            }
        }
    }
}
