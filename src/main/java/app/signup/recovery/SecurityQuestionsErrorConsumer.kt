/*
 * Security-questions error consumer: casts to Throwable, passes it to k6_2.J tagged
 * all_security_questions, then closes the progress dialog and shows the error.
 */
package app.signup.recovery

import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment
import wx.g_2

class SecurityQuestionsErrorConsumer<T>(private val fragment: RAPharmacyFamilyRegistrationFragment) : g_2<T> {
    override fun accept(error: T) {
        val throwable = error as Throwable
        k6_2.J("all_security_questions", throwable)
        
        fragment.run {
            dismissProgressDialog()
            showError(throwable, false)
        }
    }
}
