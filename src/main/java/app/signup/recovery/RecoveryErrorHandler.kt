package app.signup.recovery

import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.android.signup.RAPasswordRecoveryFragment
import wx.g_2

class RecoveryErrorHandler<T>(private val fragment: RAPasswordRecoveryFragment) : g_2<T> {
    override fun accept(error: T) {
        val throwable = error as Throwable
        fragment.run {
            k6_2.J("get_forgot_password_details", throwable)
            dismissProgressDialog()
            showError(throwable, false)
        }
    }
}
