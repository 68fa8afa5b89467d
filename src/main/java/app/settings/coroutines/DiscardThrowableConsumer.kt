package app.settings.coroutines

import wx.g_2

object DiscardThrowableConsumer : g_2<Throwable> {

    override fun accept(value: Throwable) {
        // The message is read and discarded, so the error is swallowed.
        value.message
    }
}
