package app.cart.data

import app.cart.getStoreConfig
import app.network2.call
import app.shipping.ShippingConfig
import app.util.handleResultValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
// Loads the store config on the IO dispatcher unless one has already been cached;
// failures and empty results emit nothing
class StoreConfigFlow(
    val repository: DefaultCartRepository,
) : suspend (FlowCollector<ShippingConfig>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ShippingConfig>) {
        if (repository.storeConfigStore.replayCache.isEmpty()) {
            // The network call runs on the IO dispatcher, so collecting on the main thread does
            // not block it.
            val config = call(Dispatchers.IO) {
                repository.client.getStoreConfig()
            }
            // A failed call emits nothing and skips handleResultValue.
            if (config.isFailure) return
            val value = config.getOrNull()
            // handleResultValue runs even when the value is null.
            handleResultValue(value)
            // A null result is not emitted because the collector takes non-null ShippingConfig.
            if (value != null) {
                collector.emit(value)
            }
        }
    }
}
