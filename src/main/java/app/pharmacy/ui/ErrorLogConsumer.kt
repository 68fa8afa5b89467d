package app.pharmacy.ui

import wx.g_2

/**
 * Reads the error message and discards it; nothing is logged or rethrown.
 */
internal class ErrorLogConsumer : g_2<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.message
    }
}
