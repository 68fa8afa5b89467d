/*
 * When loyalty details arrive, posts disabled and success to the receipt view model; the detail
 * itself is not read.
 */
package app.refill

import com.eldenex.core.profile.LoyaltyDetail
import com.eldenex.logic.refill.RxReceiptViewModel
import io.reactivex.rxjava3.functions.Consumer

internal class RxReceiptLoadingConsumer(private val receiptViewModel: RxReceiptViewModel) : Consumer<LoyaltyDetail> {
    override fun accept(loyaltyDetail: LoyaltyDetail) {
        receiptViewModel.enabledState.postValue(false)
        receiptViewModel.successState.postValue(true)
    }
}
