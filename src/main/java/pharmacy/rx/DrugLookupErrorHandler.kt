package pharmacy.rx

import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.logic.pharmacy.RxTransferViewModel
import wx.g_2

class DrugLookupErrorHandler(private val viewModel: RxTransferViewModel) : g_2 {
    override fun accept(t: Any?) {
        val err = t as Throwable
        k6_2.J("get_drugs_by_name", err)
        // Loading is turned off before the error is posted.
        viewModel.loadingLiveData.value = false
        viewModel.fatalErrorLiveData.value = err
    }
}
