/*
 * Password-recovery error consumer: casts to Throwable, logs through CrashLogger under
 * get_forgot_password_details, then closes the progress dialog and shows the error.
 */
package app.signup.recovery

import crash.CrashLogger
import com.eldenex.android.signup.RAPasswordRecoveryFragment
import io.reactivex.rxjava3.functions.Consumer

class RecoveryErrorHandler<T : Any>(private val fragment: RAPasswordRecoveryFragment) : Consumer<T> {
    override fun accept(error: T) {
        val throwable = error as Throwable
        fragment.run {
            CrashLogger.logError("get_forgot_password_details", throwable)
            dismissProgressDialog()
            showError(throwable, false)
        }
    }
}
