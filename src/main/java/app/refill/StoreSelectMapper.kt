package app.refill

import com.eldenex.core.localriteaid.Store
import com.eldenex.logic.refill.RefillViewModel
import wx.o_2

/**
 * Stores the chosen store, marks it as pickup store, then continues with that store's refill
 * stream.
 */
class StoreSelectMapper<T, R>(
    val viewModel: RefillViewModel
) : o_2<T, R> {
    override fun apply(store: T): R {
        store as Store
        viewModel.store = store
        viewModel.apply {
            storeManager.selectPickupStore(store)
        }
        return PickupStoreManager.toRefillObservable(store) as R
    }
}
