package pharmacy.rx

import com.eldenex.logic.pharmacy.PharmacyViewModel
import wx.g_2

class ErrorForwarder(private val viewModel: PharmacyViewModel) : g_2 {
    override fun accept(t: Any?) {
        // A null error is ignored instead of being posted.
        val throwable = t as Throwable?
        if (throwable != null) {
            viewModel.sessionErrorEvent.value = throwable
        }
    }
}
