package app.signup.recovery

import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment
import wx.g_2

class ErrorMessageConsumer<T>(private val fragment: RAPharmacyFamilyRegistrationFragment) : g_2<T> {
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
