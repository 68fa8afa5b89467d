/*
 * Callback that asks the transfer screen's view model to refresh whenever it is invoked.
 */
package app.pharmacy.ui

import com.eldenex.android.pharmacy.RxTransferFragment

internal class RxTransferRefreshAction(private val fragment: RxTransferFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refresh()
    }
}
