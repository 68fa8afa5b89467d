package app.refill

import wx.g_2

/**
 * Shared error sink that prints the stack trace; non-Throwable input throws ClassCastException.
 */
object StackTraceLogger: g_2<Any?> {

    override fun accept(rx: Any?) {
        rx as Throwable
        rx.printStackTrace()
    }
}
