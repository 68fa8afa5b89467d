package app.refill

import com.eldenex.logic.refill.RefillViewModel
import wx.g_2

/**
 * Forwards every throwable to errorEvent unchanged.
 */
class RefillErrorConsumer<T>(val viewModel: RefillViewModel): g_2<T> {
    override fun accept(it: T) {
        it as Throwable
        viewModel.errorEvent.value = it
    }
}
