/*
 * Logs the current thread, then publishes the selected store on storeEvent and saves it on the
 * view model. If a barcode is already held, it reloads the refill for it; with no barcode, only
 * the store is recorded.
 */
package app.refill

import app.core.DebugLog
import com.eldenex.core.localriteaid.Store
import com.eldenex.logic.refill.RefillViewModel
import io.reactivex.rxjava3.functions.Consumer

class StoreSelectConsumer<T : Any>(val viewModel: RefillViewModel) : Consumer<T> {
    override fun accept(store: T) {
        store as Store
        val space = "Current thread " + Thread.currentThread().toString()
        DebugLog.println(space)
        viewModel.storeEvent.value = store
        viewModel.store = store
        viewModel.barcode?.let {
            viewModel.loadRefill(it)
        }
    }
}
