package app.refill

import com.eldenex.logic.refill.RefillViewModel
import wx.g_2

/**
 * Stops loading, then posts the throwable unchanged with no logging or code handling.
 */
internal class RefillErrorForwardConsumer(private val refillViewModel: RefillViewModel) : g_2<Throwable> {
    override fun accept(throwable: Throwable) {
        // stop loading and post error
        refillViewModel.loading.i(false)
        refillViewModel.scanErrorEvent.i(throwable)
    }

}
