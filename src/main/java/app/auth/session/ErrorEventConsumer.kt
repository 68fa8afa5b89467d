package app.auth.session

import com.eldenex.logic.home.MainFragmentViewModel
import wx.g_2

/**
 * Forwards any throwable to the errors state; a null is published as null.
 */
class ErrorEventConsumer<T>(val viewModel: MainFragmentViewModel) : g_2<T> {
    override fun accept(throwable: T) {
        viewModel._errors.value = throwable as Throwable?
    }
}
