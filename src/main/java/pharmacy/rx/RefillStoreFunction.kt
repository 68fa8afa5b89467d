package pharmacy.rx

import com.eldenex.core.localriteaid.Store
import com.eldenex.core.refill.RefillData
import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel
import tx.n_2
import wx.o_2

class RefillStoreFunction(
    val viewModel: RxMyPrescriptionViewModel,
    val refillData: RefillData
) : o_2<Store, n_2<RefillData>> {
    override fun apply(store: Store) : n_2<RefillData> {
        // The store is saved as a side effect; the emitted value is always the refill data passed
        // in.
        viewModel.storeManager.saveStore(store)
        return n_2.just(refillData)
    }
}
