/*
 * On a transfer confirmation number, clears loadingState and posts the number unchanged to
 * dateLabelText.
 */
package app.refill

import com.eldenex.logic.refill.RxTransferReviewViewModel
import io.reactivex.rxjava3.functions.Consumer

internal class TransferConfirmationConsumer(private val transferViewModel: RxTransferReviewViewModel) : Consumer<String> {
    override fun accept(confirmationNumber: String) {
        // stop loading and store confirmation
        transferViewModel.loadingState.postValue(false)
        transferViewModel.dateLabelText.postValue(confirmationNumber)
    }
}
