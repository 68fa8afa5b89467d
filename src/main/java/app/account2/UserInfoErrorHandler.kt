package app.account2

import com.google.android.gms.internal.measurement.k6_2
import wx.Consumer

class UserInfoErrorHandler(private val accountManager: AccountManager) : Consumer<Throwable> {
    /**
     * Reports the failure under "get_user_info" and clears the renewing flag.
     */
    override fun accept(it: Throwable) {
        k6_2.J("get_user_info", it)
        accountManager.isRenewing = false
        it.printStackTrace()
    }
}
