/*
 * Records the chosen store on the view model and as the store manager's pickup store. It then maps
 * the store to the observable that PickupStoreManager.toRefillObservable returns.
 */
package app.refill

import com.eldenex.core.localriteaid.Store
import com.eldenex.logic.refill.RefillViewModel
import io.reactivex.rxjava3.functions.Function

class StoreSelectMapper<T : Any, R : Any>(
    val viewModel: RefillViewModel
) : Function<T, R> {
    override fun apply(store: T): R {
        store as Store
        viewModel.store = store
        viewModel.apply {
            storeManager.selectPickupStore(store)
        }
        return PickupStoreManager.toRefillObservable(store) as R
    }
}
