/*
 * On any error, posts disabled and success to the receipt view model, ignoring the throwable.
 */
package app.refill

import com.eldenex.logic.refill.RxReceiptViewModel
import io.reactivex.rxjava3.functions.Consumer

internal class RxReceiptErrorConsumer(private val receiptViewModel: RxReceiptViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        receiptViewModel.enabledState.postValue(false)
        receiptViewModel.successState.postValue(true)
    }
}
