package app.signup.recovery

import com.eldenex.android.signup.RAPasswordRecoveryFragment
import io.reactivex.rxjava3.functions.Consumer

class RecoveryDismissErrorHandler<T>(private val fragment: RAPasswordRecoveryFragment) : Consumer<T> {
    override fun accept(error: T) {
        val throwable = error as Throwable
        fragment.run {
            // No logging here, unlike the other recovery error handlers.
            dismissProgressDialog()
            showError(throwable, false)
        }
    }
}
