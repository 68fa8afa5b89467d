/*
 * Casts the error to Throwable and logs it through CrashLogger under get_forgot_password_details
 * before touching the fragment, then closes the dialog and shows the error.
 */
package app.signup.recovery

import crash.CrashLogger
import com.eldenex.android.signup.RAPasswordRecoveryFragment
import io.reactivex.rxjava3.functions.Consumer

class RecoveryLookupErrorHandler<T : Any>(private val fragment: RAPasswordRecoveryFragment) : Consumer<T> {
    override fun accept(error: T) {
        val throwable = error as Throwable
        CrashLogger.logError("get_forgot_password_details", throwable)

        fragment.run {
            dismissProgressDialog()
            showError(throwable, false)
        }
    }
}
