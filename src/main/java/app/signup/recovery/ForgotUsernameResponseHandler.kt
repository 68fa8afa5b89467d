/*
 * Consumes the forgot-username response, cast directly to ApiResponse rather than a Result.
 * Security questions lead to the Experian or EldeNex question screens. Otherwise, a Y success flag
 * either shows the recovered username in a dialog or opens reset dialog 2. A missing flag or
 * missing data shows the response's error message with the fragment's nav controller. The progress
 * dialog is closed on every path.
 */
package app.signup.recovery

import app.ui.dialogs.showMessageDialog
import app.dialog.DialogUtils
import app.response.ApiResponse
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.internal.LinkedTreeMap
import com.eldenex.android.signup.RAPasswordRecoveryFragment
import io.reactivex.rxjava3.functions.Consumer
import com.eldenex.logic.signup.PasswordRecoveryViewModel
import java.util.ArrayList
import java.util.HashMap

class ForgotUsernameResponseHandler<T : Any>(private val fragment: RAPasswordRecoveryFragment) : Consumer<T> {
    override fun accept(responseNullable: T) {
        val response = responseNullable as ApiResponse
        
        fragment.run {
            if (response.data != null && response.data?.securityQuestions != null) {
                // An ArrayList marks a question list and a LinkedTreeMap marks a question map. Any
                // other type only closes the dialog.
                if (response.data?.securityQuestions is ArrayList<*>) {
                    PasswordRecoveryViewModel.run {
                        val experians = parseExperianQuestions(response)
                        showExperianQuestions(experians)
                    }

                    dismissProgressDialog()
                    return
                } else if (response.data?.securityQuestions is LinkedTreeMap<*, *>) {
                    val userProfileEldeNex = PasswordRecoveryViewModel.parseEldeNexQuestions(response)
                    val questionsHashMap: HashMap<*, *> = userProfileEldeNex
                        .securityQuestions
                    val questionsList = ArrayList<String>()

                    questionsList.clear()
                    // Each map entry adds its key and then its value, so {Q1=A1} gives [Q1, A1].
                    for ((key, value) in questionsHashMap) {
                        questionsList.add("$key")
                        questionsList.add("$value")
                    }

                    reDirectToSecurityQuestionsHashMapPage(questionsList)
                }
                dismissProgressDialog()
                return
            } else {
                if (response.data != null) {
                    // A flag other than Y shows nothing beyond closing the progress dialog.
                    if (response.data?.successFlag != null) {
                        if (response.data?.successFlag.equals("Y", ignoreCase = true)) {
                            // A non-empty name is stored on the fragment's username before the
                            // dialog is built. An empty name shows nothing, and a null name falls
                            // back to reset dialog 2.
                            if (response.data?.userName != null) {
                                val userName = "${response.data?.userName}"
                                if (userName.isNotEmpty()) {
                                    username = userName
                                    DialogUtils.showDialog(this, false, UsernameDialogBuilder(this, userName))
                                }
                            } else {
                                showResetDialog(2)
                            }
                        }
                    } else {
                        showMessageDialog(
                            this, "" + response.errorMessage,
                            NavHostFragment.findNavController(this)
                        )
                    }
                } else {
                    showMessageDialog(
                        this, "" + response.errorMessage,
                        NavHostFragment.findNavController(this)
                    )
                }
            }
            dismissProgressDialog()
        }
    }
}
