/*
 * Casts each received value to Throwable and logs its message under "AppUtils"; errors without a
 * message are skipped.
 */
package app.fragments.support

import com.eldenex.android.home.MainFragment
import wx.g_2

class ErrorLogConsumer2<T>(val mainFragment: MainFragment): g_2<Any?> {

  override fun accept(t: Any?) {
    val throwable = t as Throwable
    throwable.message?.let {
      mainFragment.logger.logFormatted("AppUtils", it)
    }
  }
}
