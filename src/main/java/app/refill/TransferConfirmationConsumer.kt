package app.refill

import com.eldenex.logic.refill.RxTransferReviewViewModel
import wx.g_2

/**
 * Stops loading and publishes the transfer confirmation number.
 */
internal class TransferConfirmationConsumer(private val transferViewModel: RxTransferReviewViewModel) : g_2<String> {
    override fun accept(confirmationNumber: String) {
        // stop loading and store confirmation
        transferViewModel.loadingState.i(false)
        transferViewModel.dateLabelText.i(confirmationNumber)
    }
}
