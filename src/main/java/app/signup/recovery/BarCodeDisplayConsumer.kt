/*
 * Takes the parsed barcode data as BarCodeDisplayData, closes the progress dialog, shows the
 * signup form and fills the header's section, date and note views.
 */
package app.signup.recovery

import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment
import com.eldenex.core.signup.BarCodeDisplayData
import wx.g_2

class BarCodeDisplayConsumer<T>(private val fragment: RAPharmacyFamilyRegistrationFragment) : g_2<T> {
    override fun accept(barCodeValue: T) {
        val barCodeDisplayData = barCodeValue as BarCodeDisplayData

        fragment.run {
            dismissProgressDialog()
            showSignUpForm()

            // Each header field is written only when its value is non-null, and a null leaves the
            // old text in place. The section view shows the prefix followed by the store section,
            // so "12" and "345" give "12345".
            barCodeDisplayData.storeSection?.let {
                binding?.headerBinding?.sectionView?.text = barCodeDisplayData.prefixSection + it
            }
            barCodeDisplayData.date?.let {
                binding?.headerBinding?.dateView?.text = it
            }
            barCodeDisplayData.note?.let {
                binding?.headerBinding?.noteView?.text = it
            }
        }

    }
}
