package app.account2

import wx.Consumer

/**
 * Discards errors silently, so failures routed here leave no log.
 */
object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
