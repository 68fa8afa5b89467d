package app.account2

import com.google.android.gms.internal.measurement.k6_2
import wx.g_2

internal class RefreshErrorHandler(
        private val parent: AccountManager
) : g_2<Throwable> {

    /**
     * Reports the failure and clears isRenewing so that a later renewal can start.
     */
    override fun accept(throwable: Throwable) {
        k6_2.J("refresh_token", throwable)
        parent.isRenewing = false
        throwable.printStackTrace()
    }
}
