package app.cart.data

import app.cart2.Cart
import cartdata.CartRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
// Loads and emits the cart unless one has already been cached
class CartFlow(
    val repository: CartRepositoryImpl,
) : suspend (FlowCollector<Cart?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Cart?>) {
        // A cached cart in the replay cache means nothing is emitted here, so collectors rely on
        // that cache.
        if (repository.cartFlow.replayCache.isEmpty()) {
            collector.emit(repository.refreshCart())
        }
    }
}
