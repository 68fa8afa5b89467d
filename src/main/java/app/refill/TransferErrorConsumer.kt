/*
 * Transfer error consumer that clears loadingState, logs the throwable under "transfer_rx", then
 * posts it to both errorEvents and errors.
 */
package app.refill

import crash.CrashLogger
import com.eldenex.logic.refill.RxTransferReviewViewModel
import io.reactivex.rxjava3.functions.Consumer

internal class TransferErrorConsumer(private val transferViewModel: RxTransferReviewViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // stop loading
        transferViewModel.loadingState.postValue(false)
        CrashLogger.logError("transfer_rx", throwable)

        // post error
        transferViewModel.errorEvents.postValue(throwable)
        // Both streams receive the same throwable instance.
        transferViewModel.errors.postValue(throwable)
    }
}
