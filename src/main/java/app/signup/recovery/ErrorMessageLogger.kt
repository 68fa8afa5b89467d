/*
 * Writes the message of a received Throwable to the fragment's logger under the "AppUtils" tag; a
 * Throwable with a null message is not logged.
 */
package app.signup.recovery

import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment
import wx.g_2

internal class ErrorMessageLogger<T>(private val fragment: RAPharmacyFamilyRegistrationFragment) : g_2<T> {
    override fun accept(value: T) {
        val message = (value as Throwable).message
        if (message != null) {
            fragment.logger.logFormatted("AppUtils", message)
        }
    }
}
