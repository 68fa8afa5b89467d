/*
 * Error callback for token refresh: reports the failure under "refresh_token", clears the parent's
 * isRenewing flag and prints the stack trace.
 */
package app.account2

import crash.CrashLogger
import io.reactivex.rxjava3.functions.Consumer

internal class RefreshErrorHandler(
        private val parent: AccountManager
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        CrashLogger.logError("refresh_token", throwable)
        parent.isRenewing = false
        throwable.printStackTrace()
    }
}
