/*
 * Resets pharmacy state when a refresh fails with HTTP 500 and then posts the saved bundle to
 * loadingBundleEvent. Other errors are ignored.
 */
package pharmacy.rx

import android.os.Bundle
import com.eldenex.logic.pharmacy.PharmacyViewModel
import retrofit2.HttpException
import wx.g_2

class PharmacyRefreshErrorHandler(
    private val viewModel: PharmacyViewModel,
    private val savedState: Bundle?
) : g_2 {
    override fun accept(t: Any?) {
        val throwable = t as Throwable?
        if (throwable is HttpException && throwable.code() == 500) {
            viewModel.connectingEvent.value = false
            viewModel.accountManager.clear()
            viewModel.syncManager.cancel()
            viewModel.fingerprintManager.reset()
            // The saved bundle may be null and is posted as is, after all the resets above.
            viewModel.loadingBundleEvent.value = savedState
        }
    }
}
