package app.rewards.bonuscash

import com.eldenex.logic.bonuscash.RewardsViewModel
import wx.g_2

class ErrorHandler(private val viewModel: RewardsViewModel) : g_2<Throwable> {
    /**
     * Clears loading first so the spinner never stays up behind an error.
     */
    override fun accept(throwable: Throwable) {
        viewModel.loading.i(false)
        viewModel.errorEvent.i(throwable)
    }
}
