/*
 * Error handler for the barcode lookup. It casts the error to Throwable and always closes the
 * progress dialog. The error is shown only when it is an HTTP failure with one of the listed
 * status codes.
 */
package app.signup.recovery

import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment
import com.eldenex.logic.signup.RAPharmacyFamilyRegistrationViewModel
import retrofit2.HttpException
import wx.g_2

class BarCodeErrorConsumer<T>(
    private val fragment: RAPharmacyFamilyRegistrationFragment,
    private val viewModel: RAPharmacyFamilyRegistrationViewModel
) : g_2<T> {
    override fun accept(error: T) {
        val throwable = error as Throwable
        fragment.run {
            dismissProgressDialog()
            if (throwable is HttpException) {
                val code = throwable.code()
                // Only 400, 403, 404, 409, 410 and 500 reach showError. Any other status, and any
                // non-HTTP error, is dropped once the dialog has closed.
                if (code == 404 ||
                    code == 403 ||
                    code == 400 ||
                    code == 500 ||
                    code == 410 ||
                    code == 409
                ) {
                    showError(throwable, false)
                }
            }
        }
    }
}
