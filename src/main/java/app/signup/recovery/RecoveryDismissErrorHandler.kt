/*
 * Password-recovery error consumer that casts the error to Throwable, closes the progress dialog
 * and shows the error, without logging it.
 */
package app.signup.recovery

import com.eldenex.android.signup.RAPasswordRecoveryFragment
import wx.g_2

class RecoveryDismissErrorHandler<T>(private val fragment: RAPasswordRecoveryFragment) : g_2<T> {
    override fun accept(error: T) {
        val throwable = error as Throwable
        fragment.run {
            dismissProgressDialog()
            showError(throwable, false)
        }
    }
}
