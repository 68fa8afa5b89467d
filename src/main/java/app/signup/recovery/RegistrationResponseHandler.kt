/*
 * Handles the registration reply after it hides the progress dialog. Only a status exactly equal
 * to "SUCCESS" hides the form container and shows the footer with the pharmacy-only sign-up
 * success message. Any other status, null included, shows the response's errorMessage in an alert
 * dialog.
 */
package app.signup.recovery

import android.view.View
import com.eldenex.android.R
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment
import com.eldenex.entity.response.RAResponseWrapper
import wx.g_2

/**
 * Consumer for the registration response.
 */
internal class RegistrationResponseHandler<T>(private val fragment: RAPharmacyFamilyRegistrationFragment) : g_2<T> {
    override fun accept(value: T) {
        val responseWrapper = value as RAResponseWrapper
        fragment.dismissProgressDialog()
        println(responseWrapper)
        if ("SUCCESS" == responseWrapper.status) {
            fragment.binding?.container?.visibility = View.GONE
            fragment.binding?.footerBinding?.root?.visibility = View.VISIBLE
            fragment.binding?.footerBinding?.titleView?.text =
                fragment.resources.getString(R.string.success_sign_up_only_pharmacy_message)
        } else {
            fragment.showAlertDialog(responseWrapper.errorMessage)
        }
    }
}
