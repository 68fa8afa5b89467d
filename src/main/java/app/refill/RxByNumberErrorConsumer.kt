package app.refill

import com.eldenex.logic.refill.RxByNumberViewModel
import wx.g_2

/**
 * Stops loading; rate-limit errors skip the error state.
 */
internal class RxByNumberErrorConsumer(private val byNumberViewModel: RxByNumberViewModel) : g_2<Throwable> {
    override fun accept(throwable: Throwable) {
        // stop loading and show error
        byNumberViewModel.loading.i(false)
        if (!RxByNumberViewModel.handleRateLimit(byNumberViewModel, throwable)) {
            byNumberViewModel.errorState.i(throwable)
        }
        // errorEvent is posted for every error, including rate-limited ones.
        byNumberViewModel.errorEvent.i(throwable)
    }
}
