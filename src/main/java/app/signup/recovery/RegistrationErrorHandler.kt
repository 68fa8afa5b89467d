/*
 * Handles a failed registration. The Throwable goes to k6_2.J with the label
 * "create_linked_account", then the progress dialog is dismissed and the error is shown through
 * the fragment with false as the second argument.
 */
package app.signup.recovery

import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment
import wx.g_2

/**
 * Consumer for registration error.
 */
internal class RegistrationErrorHandler<T>(private val fragment: RAPharmacyFamilyRegistrationFragment) : g_2<T> {
    override fun accept(value: T) {
        val error = value as Throwable
        k6_2.J("create_linked_account", error)

        fragment.dismissProgressDialog()
        fragment.showError(error, false)
    }
}
