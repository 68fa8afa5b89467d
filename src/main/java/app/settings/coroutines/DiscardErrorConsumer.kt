package app.settings.coroutines

import wx.g_2

object DiscardErrorConsumer : g_2<Throwable> {

    /**
     * The message is read and discarded, so the error is swallowed.
     */
    override fun accept(value: Throwable) {
        value.message
    }
}
