package com.eldenex.android.shop

import wx.g_2

object ErrorLogger : g_2<Throwable> {

    override fun accept(t: Throwable) {
        // Only the message is read; the error is not reported further
        t.message
    }
}
