package app.signup.recovery

import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorMessageLogger<T : Any>(private val fragment: RAPharmacyFamilyRegistrationFragment) : Consumer<T> {
    override fun accept(value: T) {
        val message = (value as Throwable).message
        // A Throwable with a null message is not logged.
        if (message != null) {
            fragment.logger.logFormatted("AppUtils", message)
        }
    }
}
