/*
 * An error consumer that ignores the throwable, resets the view model's store selection with null
 * and stops refreshing.
 */
package pharmacy.rx

import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel
import wx.Consumer

class RxMyPrescriptionErrorClearer(private val viewModel: RxMyPrescriptionViewModel) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        viewModel.resetStoreSelection(null)
        viewModel.isRefreshing = false
    }
}
