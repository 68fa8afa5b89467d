package app.refill

import com.eldenex.core.localriteaid.Store
import com.eldenex.core.refill.RefillData
import com.eldenex.logic.refill.RxByNumberViewModel
import tx.n_2
import wx.o_2

/**
 * Attaches the refill data, then looks up its store by pharmacyName.
 */
internal class RxByNumberDetailsFunction(private val byNumberViewModel: RxByNumberViewModel) : o_2<RefillData, n_2<Store?>?> {
    override fun apply(refillDataDetails: RefillData): n_2<Store?>? {
        // attach refill data without pending prescriptions
        val pendingPrescriptions: List<RefillData.Prescription?>? =
            RxByNumberViewModel.pendingPrescriptions
        // The pending prescriptions read above are unused; null is always attached.
        byNumberViewModel.attachPrescriptions(refillDataDetails, null)

        // get store record for prescription
        return byNumberViewModel.storeManager.getStore(refillDataDetails.pharmacyName!!)
    }


}
