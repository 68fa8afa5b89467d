package app.refill

import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.logic.refill.RxTransferReviewViewModel
import wx.g_2

/**
 * Stops loading, logs the error, then posts it to both error streams.
 */
internal class TransferErrorConsumer(private val transferViewModel: RxTransferReviewViewModel) : g_2<Throwable> {
    override fun accept(throwable: Throwable) {
        // stop loading
        transferViewModel.loadingState.i(false)
        k6_2.J("transfer_rx", throwable)

        // post error
        transferViewModel.errorEvents.i(throwable)
        transferViewModel.errors.i(throwable)
    }
}
