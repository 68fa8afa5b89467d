package com.eldenex.android.home

import wx.g_2

object ThrowableReporter : g_2<Throwable> {
    /**
     * Reads the message and discards it, so errors are swallowed here.
     */
    override fun accept(throwable: Throwable) {
        throwable.message
    }
}
