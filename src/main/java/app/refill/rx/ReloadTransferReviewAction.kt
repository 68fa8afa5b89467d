/*
 * A retry callback that makes the transfer review view model request location again.
 */
package app.refill.rx

import com.eldenex.android.refill.RxTransferReviewFragment

class ReloadTransferReviewAction(private val fragment: RxTransferReviewFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.requestLocation()
    }
}
