package app.refill

import com.eldenex.core.localriteaid.Store
import com.eldenex.core.refill.RefillData
import com.eldenex.logic.refill.RxByNumberViewModel
import tx.n_2
import wx.o_2

/**
 * Saves the store as a side effect, then passes the refill data on unchanged.
 */
internal class RxByNumberStoreFunction(private val byNumberViewModel: RxByNumberViewModel, private val refillData: RefillData) : o_2<Store, n_2<RefillData?>?> {
    override fun apply(store: Store): n_2<RefillData?>? {
        // save store and return refill data
        byNumberViewModel.storeManager.saveStore(store)
        return n_2.just(refillData)
    }
}
