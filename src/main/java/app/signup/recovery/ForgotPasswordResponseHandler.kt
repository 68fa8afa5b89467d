/*
 * Consumes the forgot-password lookup as a Kotlin Result holding an ApiResponse. A question list
 * goes to the Experian questions, a question map goes to the EldeNex questions page, and a success
 * flag may open the reset dialog. Anything else is logged and shown as an error on the username
 * field. A failed Result, or one without data, goes through resolveErrorMessage and showError
 * instead.
 */
package app.signup.recovery

import app.errors.ApiException
import app.response.ApiResponse
import crash.CrashLogger
import com.google.gson.internal.LinkedTreeMap
import com.eldenex.android.signup.RAPasswordRecoveryFragment
import com.eldenex.logic.signup.PasswordRecoveryViewModel
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList

class ForgotPasswordResponseHandler<T : Any>(private val fragment: RAPasswordRecoveryFragment) : Consumer<T> {
    override fun accept(resultWrapper: T) {
        val wrapper = resultWrapper as Result<*>
        var errorMessage: String? = null
        // The response counts as valid only when the Result succeeded and its ApiResponse has
        // non-null data. A success that carries null is handled like a failure.
        val isValidResponse = !wrapper.isFailure && (wrapper.getOrNull() as ApiResponse?)?.data != null

        if (isValidResponse) {
            val errorResponse = wrapper.getOrNull() as ApiResponse

            fragment.run {
                if (errorResponse.data != null && errorResponse.data?.securityQuestions != null) {

                    // The runtime type tells which shape was parsed: an ArrayList means a question
                    // list and Gson's LinkedTreeMap means a question map. Any other type only
                    // closes the progress dialog.
                    if (errorResponse.data?.securityQuestions is ArrayList<*>) {

                        PasswordRecoveryViewModel.run {
                            val experians = parseExperianQuestions(errorResponse)
                            showExperianQuestions(experians)
                        }

                        dismissProgressDialog()
                        return
                    } else if (errorResponse.data?.securityQuestions is LinkedTreeMap<*, *>) {

                        PasswordRecoveryViewModel.run {
                            val userProfileEldeNex = parseEldeNexQuestions(errorResponse)
                            val questionsHashMap = userProfileEldeNex.securityQuestions
                            val questionsList = mutableListOf<String?>()

                            questionsList.clear()
                            // Flattens the map into alternating entries in iteration order, so
                            // {Q1=A1, Q2=A2} becomes [Q1, A1, Q2, A2].
                            for ((key, value) in questionsHashMap) {
                                questionsList.add(key.toString())
                                questionsList.add(value.toString())
                            }
                            reDirectToSecurityQuestionsHashMapPage(questionsList)
                        }
                    }
                    dismissProgressDialog()
                    return
                } else if (errorResponse.data != null && errorResponse.data?.successFlag != null) {
                    val successFlag = errorResponse.data?.successFlag.toString()
                    // Only Y, in either case, opens reset dialog 1. Any other flag just closes the
                    // progress dialog.
                    if (successFlag.equals("Y", ignoreCase = true)) {
                        showResetDialog(1)
                    }
                    dismissProgressDialog()
                    return
                } else {
                    // The log gets the message with its code appended, for example "Bad user (
                    // Error Code - 12)", while the field shows only the message. binding must be
                    // non-null here, or !! throws.
                    errorMessage = errorResponse.errorMessage + " ( Error Code - " + errorResponse.errorCode + ")"
                    val apiException = ApiException(errorMessage)
                    CrashLogger.logError("get_forgot_password_details", apiException)
                    errorMessage = errorResponse.errorMessage
                    val usernameLayout = binding!!.form.usernameLayout
                    usernameLayout.isFocusable = true
                    usernameLayout.error = "" + errorMessage
                    dismissProgressDialog()
                    return
                }
            }
        } else {
            errorMessage = RAPasswordRecoveryFragment.resolveErrorMessage(fragment, wrapper)
            fragment.showError(ApiException(errorMessage), false)
        }
    }
}
