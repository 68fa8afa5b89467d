/*
 * Consumes the forgot-password result as a Kotlin Result of ApiResponse and closes the progress
 * dialog first on every path. A Y success flag opens reset dialog 1, and any other flag ends
 * silently. Data without a flag shows the response's error message in a dialog under the error
 * title. A failed or data-less Result goes to showError.
 */
package app.signup.recovery

import app.alert.showMessageDialog
import app.error.ApiException
import app.response.ApiResponse
import app.text.ContextStrings
import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.android.signup.RAPasswordRecoveryFragment
import wx.g_2

/**
 * Consumer for the forgot password API result
 */
class ForgotPasswordResultHandler<T>(private val fragment: RAPasswordRecoveryFragment) : g_2<T> {
    override fun accept(resultWrapper: T) {
        
        fragment.run {
            dismissProgressDialog()
        }

        val wrapper = resultWrapper as Result<*>
        var errorMessage: String? = null
        val isValidResponse = !wrapper.isFailure && (wrapper.getOrNull() as ApiResponse?)?.data != null

        if (isValidResponse) {
            val apiResponse = wrapper.getOrNull() as ApiResponse

            if (apiResponse.data != null && apiResponse.data?.successFlag != null) {
                if (apiResponse.data?.successFlag.equals("Y", ignoreCase = true)) {
                    fragment.showResetDialog(1)
                }
                return
            }

            // The message with the code appended goes only into the exception passed to k6_2.J.
            // The user sees just the bare errorMessage.
            errorMessage = apiResponse.errorMessage + " ( Error Code - " + apiResponse.errorCode + ")"
            val apiException = ApiException(errorMessage)
            k6_2.J("get_forgot_password_details", apiException)
            errorMessage = apiResponse.errorMessage
            showMessageDialog(
                fragment, "" + errorMessage,
                ContextStrings.getErrorTitle(fragment)
            )
        } else {
            errorMessage = RAPasswordRecoveryFragment.resolveErrorMessage(fragment, wrapper)
            fragment.showError(ApiException(errorMessage), false)
        }
    }
}
