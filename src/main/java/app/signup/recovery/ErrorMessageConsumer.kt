package app.signup.recovery

import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment
import io.reactivex.rxjava3.functions.Consumer

class ErrorMessageConsumer<T : Any>(private val fragment: RAPharmacyFamilyRegistrationFragment) : Consumer<T> {
    override fun accept(error: T) {
        val throwable = error as Throwable

        fragment.run {
            // Nothing is shown to the user on this path.
            if (context != null && throwable.message != null) {
                // Only resolves the lazily created tag; the error itself is not reported.
                RAPharmacyFamilyRegistrationFragment.TAG
            }
        }
    }
}
