package app.refill

import wx.g_2

/**
 * Fallback error sink that only prints the stack trace.
 */
object PrintStackTraceConsumer : g_2<Throwable>{
    override fun accept (throwable : Throwable){
        throwable.printStackTrace()
    }
}
