package app.signup.recovery

import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.android.signup.RAPasswordRecoveryFragment
import io.reactivex.rxjava3.functions.Consumer

class RecoveryErrorHandler<T>(private val fragment: RAPasswordRecoveryFragment) : Consumer<T> {
    override fun accept(error: T) {
        val throwable = error as Throwable
        fragment.run {
            k6_2.J("get_forgot_password_details", throwable)
            dismissProgressDialog()
            showError(throwable, false)
        }
    }
}
