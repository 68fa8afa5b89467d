package com.eldenex.android.signup

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.mobsandgeeks.saripaar.Validator
import com.eldenex.android.R
import com.eldenex.entity.response.NExperianQuesResponse
import com.eldenex.entity.signup.PharmacyUser

import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

import lib.app.core.AnalyticsHelper
import lib.app.core.account.AccountManager
import lib.app.core.analytics.AnalyticsManager
import lib.app.core.arch.viewmodel.ViewModelFactory
import lib.app.data.model.ApiResponse
import lib.app.main.databinding.ActivitySignupBinding
import lib.app.main.databinding.AlertDialogBinding
import lib.app.main.databinding.SignUpAlertBinding
import lib.app.main.signup.AccountFoundRunnable
import lib.app.main.signup.AlertOkClickListener
import lib.app.main.signup.SignupService
import lib.app.main.web.WebViewClientAuthRefMsg
import lib.ui.common.util.dialog

class SignUpActivity : AppCompatActivity(), Validator.ValidationListener {

    lateinit var signupViewBinding: ActivitySignupBinding
    lateinit var scanViewBinding: SignUpAlertBinding
    @Inject
    lateinit var presenter: SignupService
    @Inject
    lateinit var apiRepository: ViewModelFactory<SignupService>
    @Inject
    lateinit var analyticstManager: AnalyticsManager
    @Inject
    lateinit var accountManager: AccountManager
    private var isAccountLinked = false
    private val cameraRequestCode = 2
    private lateinit var stateAdapter: ArrayAdapter<String>


    private var isLoading = false
    lateinit var validator: Validator
    var pendingEmail = ""
    lateinit var analytics: AnalyticsHelper
    var referralCode = ""
    val maxLength = 39
    var emailValue = ""
    var statusText = ""
    var messageText = ""

    enum class WellnessLoginType {
        WELLNESS_LOGGED_IN,
        WELLNESS_PHARMACY_LOGGED_IN
    }

    companion object {
        const val DEFAULT_INT = 0
        /**
         * Called as a static helper that takes the activity explicitly, so it can reach the
         * private view and dialog fields.
         */
        fun showErrorDialog(signUpActivity: SignUpActivity, error: Throwable) {
            signUpActivity.hideScanAndGoProgressBar()
            // Both the scan progress bar and the loading overlay are hidden before the error is
            // shown, so neither stays on screen behind the dialog.
            signUpActivity.signupViewBinding.includeLoadingLayout.rlLoadingprogressbar.visibility = View.GONE
            val message = error.message
            val dialogBinding1 = AlertDialogBinding.inflate(LayoutInflater.from(signUpActivity))
            signUpActivity.toolTipDialog = Dialog(signUpActivity)
            signUpActivity.toolTipDialog?.setContentView(dialogBinding1.root)
            // The dialog cannot be cancelled, so it closes only through the OK button's
            // AlertOkClickListener.
            signUpActivity.toolTipDialog?.setCancelable(false)
            dialogBinding1.alertTitle.text = "Error"
            dialogBinding1.alertMessage.text = message
            dialogBinding1.alertBtnPositive.text = "OK"
            dialogBinding1.alertBtnPositive.setOnClickListener(AlertOkClickListener(signUpActivity))
            // toolTipDialog was just replaced by a new Dialog, so this check always sees a dialog
            // that is not showing. Any earlier dialog is left as it was.
            if (!signUpActivity.toolTipDialog!!.isShowing) {
                signUpActivity.toolTipDialog?.show()
            }
        }

        /**
         * The response may be null. In that case neither branch runs and the loading overlay stays
         * visible.
         */
        fun onSignUpResponse(signUpActivity: SignUpActivity, signUpResponse: ApiResponse?) {
            if (signUpResponse?.data != null) {
                signUpActivity.emailValue = signUpResponse?.data?.accountFoundValue.toString()
            }

            // emailValue holds accountFoundValue as text, so a null accountFoundValue becomes
            // "null" and matches neither branch. When data is null, emailValue keeps its earlier
            // value, so a stale "true" or "false" can still select a branch.
            if (signUpResponse?.status == "SUCCESS" && signUpActivity.emailValue == "false") {
                val newAnalyticsMap = HashMap<String, String>()
                newAnalyticsMap["riteapp.pagetitle"] = "app:wellness:enrollment"
                newAnalyticsMap["riteapp.formname"] = "app:form:wellness plus registration"
                newAnalyticsMap["action"] = "formcomplete"
                signUpActivity.analyticstManager.trackEvent(
                    newAnalyticsMap,
                    signUpActivity.signupViewBinding.includeSignUpForm.signupEmail.text.toString()
                )
                signUpActivity.isLoading = false
                signUpActivity.signupViewBinding.includeLoadingLayout.rlLoadingprogressbar.visibility = View.GONE
                signUpActivity.loginMode = WellnessLoginType.WELLNESS_LOGGED_IN
                // Throws NullPointerException if a SUCCESS response with accountFoundValue false
                // has no data or no serviceToken. The token is stored in referralCode and later
                // sent as "service_token" to the question screen.
                signUpActivity.referralCode = signUpResponse!!.data?.serviceToken!!
                signUpActivity.signupViewBinding.rlSignUpLayout.visibility = View.GONE
                signUpActivity.signupViewBinding.signUpSuccessMessage.root.visibility =
                    View.VISIBLE
                signUpActivity.signupViewBinding.signUpSuccessMessage.aboutSuccess.text =
                    signUpActivity.getString(R.string.signup_wellness_success_msg)
            }
            // This is checked separately from the block above, so an ERROR status is handled only
            // when the found flag is neither "true" nor "false". Any other status, or a null
            // response, changes nothing on screen.
            if (signUpResponse?.status == "SUCCESS" && signUpActivity.emailValue == "true") {
                signUpActivity.isLoading = false
                signUpActivity.signupViewBinding.includeLoadingLayout.rlLoadingprogressbar.visibility = View.GONE
                signUpActivity.signupViewBinding.rlSignUpLayout.visibility = View.GONE
                signUpActivity.signupViewBinding.signUpAccntFoundMessage.root.visibility = View.VISIBLE
                // The account-found message stays up for one second before AccountFoundRunnable
                // runs. Nothing is posted if the calling thread has no Looper.
                Looper.myLooper()?.let { Handler(it).postDelayed(AccountFoundRunnable(signUpActivity), 1000L) }
            } else if (signUpResponse?.status == "ERROR") {
                signUpActivity.signupViewBinding.includeLoadingLayout.rlLoadingprogressbar.visibility = View.GONE
                val errorMsg = signUpActivity.getSignupErrorMessage(signUpResponse)
                dialog(signUpActivity, "Error", errorMsg, "OK", signUpActivity.signupViewBinding.mainLayout)
            }
        }

        fun navigateToExperianQues(
            signUpActivity: SignUpActivity,
            signUpResponse: NExperianQuesResponse,
            accountFoundValue: String
        ) {
            // Every form field is read from the views at call time, not from a saved copy, so
            // edits made while the request was running are what get sent.
            val state = signUpActivity.signupViewBinding.includeSignUpForm.signupState.text.toString()
            // The state code is the text between the parentheses of the selected state
            val trimmedState = state.trim { it <= ' ' }
            // Throws StringIndexOutOfBoundsException if the state text lacks "(" or ")" or has
            // them reversed: indexOf returns -1, so the start becomes 0 and the end -1. For "Ohio
            // (OH)" the result is "OH".
            val team = trimmedState.substring(trimmedState.indexOf("(") + 1, trimmedState.indexOf(")"))
            val bundle = Bundle()
            bundle.putString("wellnessaccountfound", accountFoundValue)
            bundle.putString(
                "password",
                signUpActivity.signupViewBinding.includeSignUpForm.signupPassword.text.toString()
                    .trim { it <= ' ' })
            bundle.putString(
                "firstName",
                signUpActivity.signupViewBinding.includeSignUpForm.signupFirstName.text.toString()
                    .trim { it <= ' ' })
            bundle.putString(
                "lastName",
                signUpActivity.signupViewBinding.includeSignUpForm.signupLastName.text.toString()
                    .trim { it <= ' ' })
            bundle.putString(
                "emailAddress",
                signUpActivity.signupViewBinding.includeSignUpForm.signupEmail.text.toString().trim { it <= ' ' })
            bundle.putString(
                "phoneNumber",
                signUpActivity.signupViewBinding.includeSignUpForm.signupPhone.text.toString()
                    .trim { it <= ' ' })
            bundle.putString(
                "streetAddress1",
                signUpActivity.signupViewBinding.includeSignUpForm.signupAddress.text.toString()
                    .trim { it <= ' ' })
            bundle.putString(
                "streetAddress2",
                signUpActivity.signupViewBinding.includeSignUpForm.signupAddress2.text.toString()
                    .trim { it <= ' ' })
            bundle.putString(
                "city",
                signUpActivity.signupViewBinding.includeSignUpForm.signupCity.text.toString().trim { it <= ' ' })
            bundle.putString("state", team)
            bundle.putString(
                "zipcode",
                signUpActivity.signupViewBinding.includeSignUpForm.signupZipcode.text.toString()
                    .trim { it <= ' ' })
            // The DOB goes through formatDob after trimming, while the other fields are sent as
            // trimmed text.
            bundle.putString(
                "dob",
                signUpActivity.formatDob(signUpActivity.signupViewBinding.includeSignUpForm.signupDob.text.toString()
                    .trim { it <= ' ' })
            )
            bundle.putString("service_token", signUpActivity.referralCode)
            // The value comes from isAccountLinked; nothing in this file ever sets it, so it stays
            // false unless assigned elsewhere.
            bundle.putBoolean("isOnlyWellnessUser", signUpActivity.isAccountLinked)
            val intent = Intent(signUpActivity, ExperianQuesActivity::class.java)
            intent.putExtras(bundle)
            // 33554432 is 0x02000000, Intent.FLAG_ACTIVITY_FORWARD_RESULT, so a result set by
            // ExperianQuesActivity goes back to whoever started this activity. finish() is called
            // right after the flag is added.
            intent.addFlags(33554432)
            signUpActivity.startActivity(intent)
            signUpActivity.finish()
        }

        fun showPrivacyTermsDialog(
            signUpActivity: SignUpActivity,
            url: String,
            dialogTitle: String
        ) {
            val dialog = AlertDialog.Builder(signUpActivity)
            val inflater = signUpActivity.layoutInflater
            val targetView = inflater.inflate(R.layout.dialog_privacy_terms, null)
            signUpActivity.webView = targetView.findViewById(R.id.wv_privacy_terms)
            val title = targetView.findViewById<TextView>(R.id.tv_privacy_terms_dialog_title)
            val progress = targetView.findViewById<ProgressBar>(R.id.progress_privacy_terms)
            title.text = dialogTitle
            signUpActivity.webView!!
            // Every page in this dialog is requested with this fixed user agent, not the WebView
            // default.
            signUpActivity.webView?.settings?.userAgentString = "EldeNexMobile"
            signUpActivity.webView?.webViewClient =
                WebViewClientAuthRefMsg(signUpActivity, url, progress)

            // This runs before loadUrl, so the page script in the WebView has not loaded yet when
            // it is evaluated.
            signUpActivity.webView?.evaluateJavascript(
                "window.EldeNex.hideForMobileApp()",
                null
            )

            dialog.setView(targetView)
                .setPositiveButton("OK", null)
                .create()
                .show()
            // The URL is loaded only after the dialog is shown, and WebViewClientAuthRefMsg
            // receives the same URL plus the progress bar.
            signUpActivity.webView?.loadUrl(url)
        }
    }

    lateinit var errorMessages: List<String>
    lateinit var stateArray: Array<String>
    private var webView: WebView? = null
    private var toolTipDialog: Dialog? = null
    private var compositeDisposable = CompositeDisposable()
    private var loadAttempts = 0
    private var errorCount = 0
    private var isAgeChecked = false
    private var isFormValid = false
    private var isTermsAccepted = false
    private var loginMode: WellnessLoginType? = null
    private var countdownSeconds = 0
    private var pendingRequestCode = 0
    private var retryCount = 0

    private var pharmacyUser: PharmacyUser? = null

}
