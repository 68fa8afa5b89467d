package app.account2

import crash.CrashLogger
import io.reactivex.rxjava3.functions.Consumer

class UserInfoErrorHandler(private val accountManager: AccountManager) : Consumer<Throwable> {
    /**
     * Reports the failure under "get_user_info" and clears the renewing flag.
     */
    override fun accept(it: Throwable) {
        CrashLogger.logError("get_user_info", it)
        accountManager.isRenewing = false
        it.printStackTrace()
    }
}
