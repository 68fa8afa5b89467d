package app.cart.data

import cartdata.CartRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
// Loads and emits the cart quantity unless one has already been cached
class CartQuantityFlow(
    val repository: CartRepositoryImpl,
) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        // Nothing is emitted when a quantity is already cached; a null refresh result is still
        // emitted.
        if (repository.quantityFlow.replayCache.isEmpty()) {
            collector.emit(repository.refreshCartQuantity())
        }
    }
}
