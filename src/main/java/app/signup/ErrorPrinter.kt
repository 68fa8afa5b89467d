package app.signup

import wx.g_2

object ErrorPrinter : g_2<Throwable> {
    /**
     * Only prints the stack trace; the error is not rethrown or reported further.
     */
    override fun accept(value: Throwable) = value.printStackTrace()
}
