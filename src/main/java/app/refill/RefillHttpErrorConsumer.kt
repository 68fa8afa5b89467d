package app.refill

import android.os.Bundle
import com.eldenex.logic.refill.RefillViewModel
import retrofit2.HttpException
import wx.g_2

/**
 * Only an HTTP 500 triggers the reset, and only when a saved Bundle exists; other errors are
 * dropped here.
 */
class RefillHttpErrorConsumer<T>(
    private val savedState: Bundle?,
    val viewModel: RefillViewModel) : g_2<T> {
    override fun accept(t: T) {
        t as Throwable
        // Non-HTTP throwables fall through with no effect.
        if (t is HttpException) {
            if (t.code() == 500) {
                savedState?.let {
                    viewModel.loading.value = false
                    viewModel.accountManager.clear()
                    viewModel.syncManager.cancel()
                    viewModel.fingerprintManager.reset()
                    viewModel.retryEvent.value = it
                }
            }
        }
    }
}
