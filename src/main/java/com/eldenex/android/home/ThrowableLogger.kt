package com.eldenex.android.home

import wx.g_2

object ThrowableLogger : g_2<Throwable> {
    /**
     * Reads the message and discards it, so nothing is logged or rethrown.
     */
    override fun accept(throwable: Throwable) {
        throwable.message
    }
}
