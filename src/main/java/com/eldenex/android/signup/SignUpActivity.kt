/*
 * Drives a sign-up screen whose form of name, phone, address, state, zip code, date of birth,
 * email and password is checked field by field as the user types, then sent either as a direct
 * sign-up or as a customer search, depending on consentAnswer. Text watchers set up in onCreate
 * call validateFormField, which walks the fields in a fixed order and stops at the one being
 * edited. validateForm runs the same walk over every field before submitSignUp builds a request.
 * The companion functions handle results by switching the layout to a success or account-found
 * view, showing an error dialog, or passing the form values to ExperianQuesActivity. State shared
 * between calls includes referralCode, loginMode, isLoading, consentAnswer and one toolTipDialog
 * reference that each dialog method overwrites.
 */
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
import app.account2.AccountManager
import com.eldenex.logic.analytics.AnalyticsManager
import com.eldenex.logic.di.viewmodel.ViewModelFactory
import app.response.ApiResponse
import lib.app.main.databinding.ActivitySignupBinding
import app.client.ui.databinding.AlertDialogBinding
import lib.app.main.databinding.SignUpAlertBinding
import lib.app.main.signup.AccountFoundRunnable
import lib.app.main.signup.AlertOkClickListener
import app.data.remote.api.SignupService
import lib.app.main.web.WebViewClientAuthRefMsg
import lib.ui.common.util.dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.eldenex.logic.common.DateUtils
import app.forms.text.validation.afterTextChanged
import app.forms.text.validation.validateAddress
import app.forms.text.validation.validateAddressLine2
import app.forms.text.validation.validateCity
import app.forms.text.validation.validateDOB
import app.forms.text.validation.validateEditText
import app.forms.text.validation.validateEmail
import app.forms.text.validation.validateName
import app.forms.text.validation.validatePassword
import app.forms.text.validation.validatePhone
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern
import android.app.DatePickerDialog
import android.text.InputType
import android.widget.CompoundButton
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import app.module.base.SessionManager
import app.data.model.account.SecurityQuestionResponse
import com.eldenex.android.databinding.LayoutLoadingDialogBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import android.app.Activity
import com.dynatrace.android.callback.Callback
import app.binding.ManualInputHelpBinding
import modules.core.app.databinding.LayoutSignupToolTipBinding
import com.eldenex.android.util.KeyboardUtils
import com.eldenex.android.util.AgeValidator
import app.preferences.PreferenceManager
import modules.core.base.util.StringUtils
import com.eldenex.android.barcode.CameraSourcePreview
import android.widget.LinearLayout
import app.shared.mobile.signup.FindCustomerErrorCallback
import app.shared.mobile.signup.FindCustomerSuccessCallback
import app.shared.mobile.signup.OkClickListener
import app.shared.mobile.signup.SignUpResponseMapper
import app.shared.mobile.signup.SignupErrorCallback
import app.shared.mobile.signup.SignupSuccessCallback
import com.google.android.material.snackbar.Snackbar
import com.mobsandgeeks.saripaar.ValidationError
import com.eldenex.entity.request.SignupFindCustomerRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.HashMap

/**
 * Implements Validator.ValidationListener so that the Validator created in onCreate reports back
 * through onValidationFailed and onValidationSucceeded.
 */
class SignUpActivity : AppCompatActivity(), Validator.ValidationListener {


    /**
     * Inflated in onCreate, and every other method reaches its views through it, so nothing that
     * touches the layout may run before onCreate has set it.
     */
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
    /**
     * Sent as the first argument of signUp, passed to ExperianQuesActivity as
     * "isOnlyWellnessUser", and makes onBackPressed return the stored account's credentials
     * instead of the typed ones.
     */
    var isAccountLinked = false
    /**
     * Matched against the request code in onRequestPermissionsResult to tell a camera permission
     * answer apart from others.
     */
    private val cameraRequestCode = 2
    private lateinit var stateAdapter: ArrayAdapter<String>


    /**
     * Set to true when submitSignUp starts a request and cleared by the response and error
     * handlers; while it is true, onBackPressed does nothing.
     */
    var isLoading = false
    lateinit var validator: Validator
    var pendingEmail = ""
    lateinit var analytics: AnalyticsHelper
    /**
     * Holds the service token from a successful sign-up response; it is sent back in signUp and
     * passed on as "service_token".
     */
    var referralCode = ""
    val maxLength = 39
    /**
     * Holds the account-found value from the last response that had data, as text, and
     * onSignUpResponse compares it with "true" and "false".
     */
    var emailValue = ""
    var statusText = ""
    var messageText = ""

    /**
     * Looked up by isErrorMessage; onCreate sets it to an empty list, so with that value every
     * message gives false.
     */
    lateinit var errorMessages: List<String>
    /**
     * The display entries of the state list, with the state code in parentheses; isValidState and
     * selectState both index into it.
     */
    lateinit var stateArray: Array<String>
    /**
     * Set by showPrivacyTermsDialog to the web view inside the dialog it builds.
     */
    private var webView: WebView? = null
    /**
     * One slot shared by every dialog the activity builds (loading, error, tooltip, help); each
     * show method overwrites it, so dismissLoadingDialog closes whichever dialog was stored last.
     */
    var toolTipDialog: Dialog? = null
    var compositeDisposable = CompositeDisposable()
    private var loadAttempts = 0
    private var errorCount = 0
    /**
     * When true, validateFormField skips the DOB format and future-date checks but still runs the
     * adult check on non-empty text, and onBackPressed returns the stored account's credentials.
     */
    var isAgeChecked = false
    /**
     * Result of the last validateForm pass.
     */
    private var isFormValid = false
    private var isTermsAccepted = false
    /**
     * Set to WELLNESS_LOGGED_IN by a successful new-account response; showSignUpSuccess reads it
     * to choose between showing the success view and finishing.
     */
    private var loginMode: WellnessLoginType? = null
    private var countdownSeconds = 0
    private var pendingRequestCode = 0
    private var retryCount = 0

    /**
     * Built from the trimmed form values each time submitSignUp passes validation.
     */
    var pharmacyUser: PharmacyUser? = null
    private var adapter: ArrayAdapter<String>? = null
    private lateinit var passwordValue: String
    /**
     * "Yes" or "No" decides the submit path, whether DOB is checked, which phone tooltip text
     * appears, and whether onResume sends the DOB-form analytics state; comparisons differ in case
     * handling between methods.
     */
    var consentAnswer: String? = null

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    lateinit var sessionManager: SessionManager
    var isSubmitting: Boolean = false
    private var selectedPosition: Int = 0

    /**
     * Overwritten with today's date each time a date picker opens, and used as the picker's
     * starting date.
     */
    var year: Int = DEFAULT_INT.toInt()
    var month: Int = DEFAULT_INT.toInt()
    var dayOfMonth: Int = DEFAULT_INT.toInt()

    lateinit var raPreferenceManager: PreferenceManager

    /**
     * The camera preview inside the refill view, taken from the binding in onCreate and started by
     * showRefillView.
     */
    private lateinit var cameraSourcePreview: CameraSourcePreview

    var valueList: List<String>? = null

    var valueArray: Array<String>? = null

    /**
     * showSignUpSuccess keeps the screen for WELLNESS_LOGGED_IN and finishes the activity for any
     * other value, including null.
     */
    enum class WellnessLoginType {
        WELLNESS_LOGGED_IN,
        WELLNESS_PHARMACY_LOGGED_IN
    }

    companion object {

        const val DEFAULT_INT = 0
        /**
         * Hides both progress layouts, then shows a non-cancelable dialog with the throwable's
         * message whose OK button gets an AlertOkClickListener for the activity. The dialog
         * replaces whatever toolTipDialog held, and because the dialog is new, the isShowing check
         * always passes.
         */
        fun showErrorDialog(signUpActivity: SignUpActivity, error: Throwable) {
            signUpActivity.hideScanAndGoProgressBar()
            signUpActivity.signupViewBinding.includeLoadingLayout.rlLoadingprogressbar.visibility = View.GONE
            val message = error.message
            val dialogBinding1 = AlertDialogBinding.inflate(LayoutInflater.from(signUpActivity))
            signUpActivity.toolTipDialog = Dialog(signUpActivity)
            signUpActivity.toolTipDialog?.setContentView(dialogBinding1.root)
            signUpActivity.toolTipDialog?.setCancelable(false)
            dialogBinding1.alertTitle.text = "Error"
            dialogBinding1.alertMessage.text = message
            dialogBinding1.alertBtnPositive.text = "OK"
            dialogBinding1.alertBtnPositive.setOnClickListener(AlertOkClickListener(signUpActivity))
            if (!signUpActivity.toolTipDialog!!.isShowing) {
                signUpActivity.toolTipDialog?.show()
            }
        }

        fun onSignUpResponse(signUpActivity: SignUpActivity, signUpResponse: ApiResponse?) {
            // When the response has no data, emailValue keeps its previous value, and that stale
            // value then chooses the branch below.
            if (signUpResponse?.data != null) {
                signUpActivity.emailValue = signUpResponse?.data?.accountFoundValue.toString()
            }

            // A successful response with account-found "false" means a new account: it records a
            // formcomplete event with the typed email, stores the service token in referralCode,
            // and swaps the form for the success message.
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
                // Both non-null assertions throw if a successful new-account response lacks data
                // or a service token.
                signUpActivity.referralCode = signUpResponse!!.data?.serviceToken!!
                signUpActivity.signupViewBinding.rlSignUpLayout.visibility = View.GONE
                signUpActivity.signupViewBinding.signUpSuccessMessage.root.visibility =
                    View.VISIBLE
                signUpActivity.signupViewBinding.signUpSuccessMessage.aboutSuccess.text =
                    signUpActivity.getString(R.string.signup_wellness_success_msg)
            }
            // A successful response with account-found "true" shows the account-found message,
            // then posts AccountFoundRunnable to the current thread's looper after 1000 ms. If the
            // thread has no looper, nothing is posted.
            if (signUpResponse?.status == "SUCCESS" && signUpActivity.emailValue == "true") {
                signUpActivity.isLoading = false
                signUpActivity.signupViewBinding.includeLoadingLayout.rlLoadingprogressbar.visibility = View.GONE
                signUpActivity.signupViewBinding.rlSignUpLayout.visibility = View.GONE
                signUpActivity.signupViewBinding.signUpAccntFoundMessage.root.visibility = View.VISIBLE
                Looper.myLooper()?.let { Handler(it).postDelayed(AccountFoundRunnable(signUpActivity), 1000L) }
            } else if (signUpResponse?.status == "ERROR") {
                signUpActivity.signupViewBinding.includeLoadingLayout.rlLoadingprogressbar.visibility = View.GONE
                val errorMsg = signUpActivity.formatSignUpResponse(signUpResponse)
                dialog(signUpActivity, "Error", errorMsg, "OK", signUpActivity.signupViewBinding.mainLayout)
            }
        }

        /**
         * Copies the trimmed form values into a bundle for ExperianQuesActivity, then finishes
         * this activity, so Back from the next screen does not return here.
         */
        fun navigateToExperianQues(
            signUpActivity: SignUpActivity,
            signUpResponse: NExperianQuesResponse,
            accountFoundValue: String
        ) {
            val state = signUpActivity.signupViewBinding.includeSignUpForm.signupState.text.toString()
            // The state code is the text between the parentheses of the selected state
            val trimmedState = state.trim { it <= ' ' }
            // For "Ohio (OH)", indexOf("(") + 1 is 6 and indexOf(")") is 8, so the code is "OH".
            // Text without both parentheses makes substring throw, so this relies on the state
            // having passed isValidState.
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
            // The date of birth goes through formatDateString, so a date that does not parse
            // arrives as an empty string.
            bundle.putString(
                "dob",
                signUpActivity.formatDateString(signUpActivity.signupViewBinding.includeSignUpForm.signupDob.text.toString()
                    .trim { it <= ' ' })
            )
            // The token saved by onSignUpResponse and the linked-account flag travel with the form
            // data so the next screen can finish the same enrollment.
            bundle.putString("service_token", signUpActivity.referralCode)
            bundle.putBoolean("isOnlyWellnessUser", signUpActivity.isAccountLinked)
            val intent = Intent(signUpActivity, ExperianQuesActivity::class.java)
            intent.putExtras(bundle)
            // Flags are added to the intent before startActivity; the value is used as given.
            intent.addFlags(33554432)
            signUpActivity.startActivity(intent)
            signUpActivity.finish()
        }

        /**
         * Builds an alert dialog around a web view that shows the page at url under dialogTitle.
         * The web view is stored in the activity's webView field, and the progress bar is handed
         * to WebViewClientAuthRefMsg together with the url.
         */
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
            // Throws if the inflated layout has no view with the web view id, before any settings
            // are applied.
            signUpActivity.webView!!
            signUpActivity.webView?.settings?.userAgentString = "EldeNexMobile"
            signUpActivity.webView?.webViewClient =
                WebViewClientAuthRefMsg(signUpActivity, url, progress)

            signUpActivity.webView?.evaluateJavascript(
                "window.EldeNex.hideForMobileApp()",
                null
            )

            // The dialog is shown before loadUrl, so the page loads while the dialog is already
            // visible, with the progress bar passed to the web view client.
            dialog.setView(targetView)
                .setPositiveButton("OK", null)
                .create()
                .show()
            signUpActivity.webView?.loadUrl(url)
        }


    // Validates the form fields in order, stopping at the field that is being edited.
    @JvmStatic
    fun validateFormField(activity: SignUpActivity, editable: Editable) {
        // The edited text is compared with each field's text in turn, so when an earlier field
        // holds the same text as the edited one, the pass ends at that earlier field. For first
        // name, a true result from validateEditText on the edited field ends the pass before
        // validateName runs.
        if (activity.signupViewBinding.includeSignUpForm.signupFirstName.validateEditText(activity.getString(R.string.invalid_first_name)) && editable.toString() == activity.signupViewBinding.includeSignUpForm.signupFirstName.editableText.toString()) {
            return
        }
        activity.signupViewBinding.includeSignUpForm.signupFirstName.validateName(activity.getString(R.string.invalid_first_name))
        if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupFirstName.editableText.toString()) {
            return
        }

        // Last name is optional: its checks run only when it has text, but the pass still stops
        // here when it is the edited field.
        if (activity.signupViewBinding.includeSignUpForm.signupLastName.text.toString().length > 0) {
            if (activity.signupViewBinding.includeSignUpForm.signupLastName.validateEditText(activity.getString(R.string.invalid_first_name)) && editable.toString() == activity.signupViewBinding.includeSignUpForm.signupLastName.editableText.toString()
            ) {
                return
            }
            activity.signupViewBinding.includeSignUpForm.signupLastName.validateName(activity.getString(R.string.invalid_first_name))
        }
        if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupLastName.editableText.toString()) {
            return
        }

        // Phone, address, city and the other required fields are checked on every pass that gets
        // past the fields before them, whether or not the user has reached them yet.
        activity.signupViewBinding.includeSignUpForm.signupPhone.validatePhone(activity.getString(R.string.invalid_phone))
        if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupPhone.editableText.toString()) {
            return
        }

        // The address gets both the generic non-empty check and the address check, each with the
        // same message.
        activity.signupViewBinding.includeSignUpForm.signupAddress.validateEditText(activity.getString(R.string.invalid_signup_address))
        activity.signupViewBinding.includeSignUpForm.signupAddress.validateAddress(activity.getString(R.string.invalid_signup_address))
        if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupAddress.editableText.toString()) {
            return
        }


        if (activity.signupViewBinding.includeSignUpForm.signupAddress2.text.toString().isNotBlank()) {
            activity.signupViewBinding.includeSignUpForm.signupAddress2.validateAddressLine2(activity.getString(R.string.invalid_signup_address))
            if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupAddress2.editableText.toString()) {
                return
            }
        }

        activity.signupViewBinding.includeSignUpForm.signupCity.validateEditText(activity.getString(R.string.invalid_city))
        activity.signupViewBinding.includeSignUpForm.signupCity.validateCity(activity.getString(R.string.invalid_city))
        if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupCity.editableText.toString()) {
            return
        }

        // Beyond the generic check, the state must equal one of stateArray's entries exactly after
        // trimming; typed text such as "OH" alone fails.
        activity.signupViewBinding.includeSignUpForm.signupState.validateEditText(activity.getString(R.string.invalid_statee))
        if (!activity.isValidState(activity.signupViewBinding.includeSignUpForm.signupState.text.toString().trim { it <= ' ' })) {
            activity.setInputError(
                activity.signupViewBinding.includeSignUpForm.signupState,
                activity.getString(
                    R.string.invalid_statee
                )
            )
        }
        if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupState.editableText.toString()) {
            return
        }
            // The zip code's error is set directly on its TextInputLayout, with the error icon
            // removed.
            activity.signupViewBinding.includeSignUpForm.signupZipcode.validateEditText(
                activity.getString(
                    R.string.invalid_zipcode
                )
            )
            val inputText = activity.signupViewBinding.includeSignUpForm.signupZipcode
            val errorMessage = activity.getString(R.string.invalid_zipcode)

            val signupInputText = inputText.parent.parent as TextInputLayout
            signupInputText.errorIconDrawable = null
            inputText.afterTextChanged { signupInputText.error = null }
            val text = inputText.text
            val trimmedText = text.toString().trim()
            // Empty text fails, and so does text that is not exactly five digits or starts with
            // three zeros: "01234" passes, while "00012" and "1234" fail.
            if (TextUtils.isEmpty(trimmedText)) {
                signupInputText.error = errorMessage
            } else if (!Pattern.compile("^(?!0{3})[0-9]{5,5}$").matcher(trimmedText)
                    .matches()
            ) {
                signupInputText.error = errorMessage
            }

            if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupZipcode.getEditableText()
                    .toString()
            ) {
                return
            }

            // DOB is checked only on the "Yes" path, where the field is shown. Each check that
            // fails ends the pass if DOB is the edited field.
            if (activity.consentAnswer == "Yes") {
                if (!activity.isAgeChecked) {
                    if (!activity.signupViewBinding.includeSignUpForm.signupDob.validateEditText(
                            activity.getString(
                                R.string.invalid_dob
                            )
                        )
                    ) {
                        if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupDob.editableText.toString()) {
                            return
                        }
                    } else if (!activity.signupViewBinding.includeSignUpForm.signupDob.validateDOB(
                            activity.getString(
                                R.string.invalid_date_format
                            )
                        )
                    ) {
                        if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupDob.editableText.toString()) {
                            return
                        }
                    } else if (!DateUtils.isToday(activity.signupViewBinding.includeSignUpForm.signupDob.text.toString()) && DateUtils.isFutureDate(
                            activity.signupViewBinding.includeSignUpForm.signupDob.text.toString()
                        )
                    ) {
                        // A date that DateUtils reports as in the future and not today gets the
                        // future-date error; today's date is let through.
                        activity.setInputError(
                            activity.signupViewBinding.includeSignUpForm.signupDob,
                            activity.getString(
                                R.string.invalid_dob_future
                            )
                        )
                    }
                }
                // The adult check runs whenever DOB has text, even when isAgeChecked skipped the
                // format checks above, and its error replaces any earlier DOB error.
                if (!TextUtils.isEmpty(activity.signupViewBinding.includeSignUpForm.signupDob.text.toString())) {
                    if (!AgeValidator.isAdult(
                            activity.signupViewBinding.includeSignUpForm.signupDob.text.toString().trim { it <= ' ' }
                        )
                    ) {
                        activity.setInputError(
                            activity.signupViewBinding.includeSignUpForm.signupDob,
                            activity.getString(
                                R.string.age_restriction_message
                            )
                        )
                    }

                }
            }
            // This stop is outside the consent check, so editing DOB ends the pass here on both
            // paths.
            if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupDob.editableText.toString()) {
                return
            }
            // Email and password are last, so they are checked only when the edit was in one of
            // them, or when validateForm passes text that matches no field.
            activity.signupViewBinding.includeSignUpForm.signupEmail.validateEmail(activity.getString(R.string.invalid_email))
            if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupEmail.editableText.toString()) {
                return
            }
            activity.signupViewBinding.includeSignUpForm.signupPassword.validatePassword(activity.getString(R.string.invalid_password))
            if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupPassword.editableText.toString()) {
                return
            }
        }
    }

    /**
     * For each form field, onCreate calls this method. It requires the field's grandparent to be a
     * TextInputLayout; otherwise the cast throws.
     */
    fun addErrorClearingWatcher(inputText: EditText?) {
        val signupInputText = inputText?.parent?.parent as TextInputLayout
        inputText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // onTextChanged runs before afterTextChanged, so the field's error is cleared as soon
            // as it has text, and the validation pass that follows can then set it again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    signupInputText.error = null
                }
            }

            // Each keystroke re-validates every field up to and including the edited one, using
            // the edited text to find where to stop.
            override fun afterTextChanged(editableInput: Editable) {
                validateFormField(this@SignUpActivity, editableInput)
            }
        })
    }

    /**
     * Pads a day or month to two digits: 5 gives "05" and 12 gives "12".
     */
    private fun twoDigitString(i: Int): String {
        val s: String
        if (i > 9) {
            s = "" + i
        } else {
            s = "0$i"
        }
        return s
    }

    /**
     * Attaches the same two behaviours as addErrorClearingWatcher: clearing the error on non-empty
     * text, then running the validation pass after each change.
     */
    private fun attachValidationWatcher(it: EditText?) {

        val textInputLayout = it?.parent?.parent as TextInputLayout
        it?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editableInput: Editable) {
                validateFormField(this@SignUpActivity, editableInput)
            }

            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                if (s.isNotEmpty()) {
                    textInputLayout.error = null
                }
            }
        });
    }

    /**
     * Keeps the activity open with the success message only after a new-account response set
     * loginMode; for any other loginMode it finishes.
     */
    private fun showSignUpSuccess() {
        if (loginMode == WellnessLoginType.WELLNESS_LOGGED_IN) {
            signupViewBinding.rlSignUpLayout.visibility = View.GONE
            signupViewBinding.signUpSuccessMessage.root.visibility = View.VISIBLE
            signupViewBinding.signUpSuccessMessage.aboutSuccess.text =
                    resources.getString(R.string.success_sign_up_message)
        } else {
            finish()
        }
    }

    /**
     * Parses with the input pattern and formats the result with the output pattern; a
     * ParseException is printed and gives an empty string.
     */
    private fun formatDateString(date: String): String {
        val dateFormatInput = SimpleDateFormat("mm/dd/yyyy")
        val dateFormatOutput = SimpleDateFormat("yyyy-mm-dd")
        try {
            return dateFormatOutput.format(dateFormatInput.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    private fun isValidDate(date: String?): Boolean {
        return if (!TextUtils.isEmpty(date)) {
            val datePatternPicker =
                    "^$|^(0[1-9]|1[012])[- /.](0[1-9]|[12][0-9]|3[01])[- /.](19|20)\\d\\d$"
            val pattern = Pattern.compile(datePatternPicker)
            val dob = pattern.matcher(date).matches()
            if (dob)
                DateUtils.isFutureDate(date.orEmpty())
            else false
        } else false
    }

    /**
     * The non-cancelable loading dialog is stored in toolTipDialog, which is how
     * dismissLoadingDialog finds it later.
     */
    fun showLoadingDialog() {
        val currentDialogView = LayoutLoadingDialogBinding.inflate(LayoutInflater.from(this))
        this.toolTipDialog = Dialog(this).apply {
            setContentView(currentDialogView.root)
            setCancelable(false)
            show()
        }
    }

    /**
     * Swaps the refill view back for the form; used by Back and after a camera permission refusal.
     */
    fun showSignUpForm() {
        signupViewBinding.viewFragmentRefill.root.visibility = View.GONE
        signupViewBinding.rlSignUpLayout.visibility = View.VISIBLE
    }

    /**
     * Formats the message and code of a sign-up response for display.
     */
    fun formatSignUpResponse(signUpResponse: ApiResponse): String = signUpResponse.errorMessage + "  (" + signUpResponse.errorCode + ")"

    /**
     * Clears isLoading and hides the progress layout, then shows a non-cancelable dialog whose OK
     * button dismisses it and shows rlafterprogress again.
     */
    fun displayError(throwable: Throwable) {
        isLoading = false
        signupViewBinding.includeProgressLayout.root.visibility = View.GONE
        val alertViewBinding = AlertDialogBinding.inflate(LayoutInflater.from(this))
        toolTipDialog =   Dialog(this).apply {
            setContentView(alertViewBinding.root)
            setCancelable(false)
        }
        alertViewBinding.run {
            alertTitle.text = "signupViewBinding.Error"
            alertMessage.text = throwable.message
            alertBtnPositive.text = "OK"
            alertBtnPositive.setOnClickListener {
                toolTipDialog?.dismiss()
                signupViewBinding.rlafterprogress.visibility = View.VISIBLE
            }
        }
        if (!toolTipDialog!!.isShowing)
            toolTipDialog?.show()
    }

    /**
     * Dismisses whatever toolTipDialog currently holds, so it has to run before another dialog
     * method replaces that reference.
     */
    private fun dismissLoadingDialog() {
        toolTipDialog?.dismiss()
    }


    private fun isValidBirthDate(date: String?): Boolean {
        val datePatternPicker =
                "^$|^(0[1-9]|1[012])[- /.](0[1-9]|[12][0-9]|3[01])[- /.](19|20)\\d\\d$"

        return if (isAgeChecked)
            Pattern.compile(datePatternPicker).matcher(date).matches()
        else if (TextUtils.isEmpty(date)) {
            val pattern = Pattern.compile(datePatternPicker)
            if (pattern.matcher(date).matches())
                true
            else
                false
        } else false
    }


    /**
     * An empty message gives false without a lookup; otherwise the result is whether errorMessages
     * holds the message exactly.
     */
    private fun isErrorMessage(message: String): Boolean {

        return if (!TextUtils.isEmpty(message)) {

            errorMessages?.contains(message)!!
        } else {
            false
        }
    }

    /**
     * Opens at today's date and writes the chosen date as MM/dd/yyyy into birthDateInput.
     */
    private fun showBirthDatePicker() {
        val today = Calendar.getInstance()
        year = today.get(Calendar.YEAR)
        month = today.get(Calendar.MONTH)
        dayOfMonth = today.get(Calendar.DAY_OF_MONTH)
        // The picker reports months from 0, hence m + 1: choosing 4 March 2001 gives m = 2 and the
        // text "03/04/2001".
        val datePicker: DatePickerDialog = DatePickerDialog(
            this,
            { view: DatePicker, y: Int, m: Int, d: Int ->
                signupViewBinding.birthDateInput.setText(twoDigitString(m + 1) + "/" + twoDigitString(d) + "/" + y)
            },
            year,
            month,
            dayOfMonth
        )
        datePicker.show()
    }


    /**
     * Same as showBirthDatePicker but writes into pastDateInput.
     */
    private fun showMaxDatePicker() {
        val today = Calendar.getInstance()
        year = today.get(Calendar.YEAR)
        month = today.get(Calendar.MONTH)
        dayOfMonth = today.get(Calendar.DAY_OF_MONTH)

        val datePicker: DatePickerDialog = DatePickerDialog(
            this,
            { view: DatePicker, y: Int, m: Int, d: Int ->
                signupViewBinding.pastDateInput.setText(twoDigitString(m + 1) + "/" + twoDigitString(d) + "/" + y)
            },
            year,
            month,
            dayOfMonth
        )
        // The date cannot be later than the current moment.
        datePicker.datePicker.maxDate = System.currentTimeMillis()
        datePicker.show()
    }

    /**
     * Writes into the sign-up form's DOB field, in the same text format that the DOB checks and
     * AgeValidator read.
     */
    private fun showDobPicker() {
        val today = Calendar.getInstance()
        year = today.get(Calendar.YEAR)
        month = today.get(Calendar.MONTH)
        dayOfMonth = today.get(Calendar.DAY_OF_MONTH)

        val datePicker: DatePickerDialog = DatePickerDialog(
            this,
            { view: DatePicker, y: Int, m: Int, d: Int ->
                signupViewBinding.run {
                    includeSignUpForm.signupDob.setText(twoDigitString(m + 1) + "/" + twoDigitString(d) + "/" + y)
                }
            },
            year,
            month,
            dayOfMonth
        )
        // Later dates are blocked in the picker.
        datePicker.datePicker.maxDate = (Date().time)
        // Opens the year selection first
        datePicker.datePicker.touchables.get(0).performClick()
        datePicker.show()
    }

    /**
     * Handles the show-password, wellness-communication and pharmacy-account check boxes that
     * onCreate registers. Only wellnessCommunication2 and the pharmacy box change whether the
     * sign-up button is enabled.
     */
    fun onOptionToggled(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            when (button.id) {
                // Shows the loading dialog and requests security questions. Success dismisses the
                // dialog; failure dismisses it first and then shows the error dialog, which
                // replaces the toolTipDialog reference.
                R.id.isPharmacyAccount -> {
                    showLoadingDialog()
                    presenter?.run {
                        raMobileServices.getSecurityQuestions().run {
                            subscribeOn(subscribeScheduler)
                                    .observeOn(observeScheduler)
                                    .subscribe({ securityQuestionResponse: SecurityQuestionResponse ->
                                        dismissLoadingDialog()
                                    }
                                    ) { t ->
                                        dismissLoadingDialog()
                                        showErrorDialog(this@SignUpActivity, t)
                                    }

                        }
                    }
                    // Runs right after the request is subscribed, without waiting for its result:
                    // it unchecks pharmacySignupCheckContent and disables the sign-up button with
                    // greyed styling.
                    signupViewBinding.run {
                        this.pharmacySignupCheckContent.isChecked = false
                        this.includeSignUpForm.txtSignUp.isEnabled = false
                        this.includeSignUpForm.txtSignUp.isClickable = false
                        this.includeSignUpForm.txtSignUp.background =
                            ContextCompat.getDrawable(this@SignUpActivity, R.drawable.button_bg_rounded_corner_state_disable)
                        this.includeSignUpForm.txtSignUp.setTextColor(getColor(R.color.mid_gray_2))
                    }
                }
                // Shows the password as plain text and swaps in the slashed-eye icon; unchecking
                // restores the password input type and the open-eye icon.
                R.id.showPassword -> {
                    signupViewBinding.includeSignUpForm.signupPassword.inputType = InputType.TYPE_CLASS_TEXT
                    signupViewBinding.includeSignUpForm.showPassword.setButtonDrawable(
                            ContextCompat.getDrawable(
                                    this@SignUpActivity,
                                    R.drawable.eye_slash_solid
                            )
                    )
                }
                // Ticking wellnessCommunication only records analytics; unticking it does nothing.
                R.id.wellnessCommunication -> {
                    trackWellnessCheckbox()
                }
                // The sign-up button is enabled only while wellnessCommunication2 is checked.
                // submitSignUp unchecks it on a failed validation, which brings this listener's
                // disabling branch into play.
                R.id.wellnessCommunication2 -> {
                    signupViewBinding.includeSignUpForm.txtSignUp.isEnabled = true
                    signupViewBinding.includeSignUpForm.txtSignUp.isClickable = true
                    signupViewBinding.includeSignUpForm.txtSignUp.background =
                        ContextCompat.getDrawable(this@SignUpActivity, R.drawable.button_bg_rounded_corners_primarygreen)
                    signupViewBinding.includeSignUpForm.txtSignUp.setTextColor(getColor(R.color.app_white))
                }
            }
        } else {
            when (button.id) {
                // Unchecking the pharmacy box hides the pharmacy sign-up section and re-enables
                // the sign-up button.
                R.id.isPharmacyAccount -> {
                    signupViewBinding.llPharmacyUserSignUp.visibility = View.GONE

                    signupViewBinding.includeSignUpForm.txtSignUp.isEnabled = true
                    signupViewBinding.includeSignUpForm.txtSignUp.isClickable = true
                    signupViewBinding.includeSignUpForm.txtSignUp.background =
                        ContextCompat.getDrawable(this@SignUpActivity, R.drawable.button_bg_rounded_corners_primarygreen)
                    signupViewBinding.includeSignUpForm.txtSignUp.setTextColor(getColor(R.color.app_white))
                }
                R.id.showPassword -> {
                    signupViewBinding.includeSignUpForm.signupPassword.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    signupViewBinding.includeSignUpForm.showPassword.setButtonDrawable(
                            ContextCompat.getDrawable(
                                    this@SignUpActivity,
                                    R.drawable.eye_solid
                            )
                    )
                }
                R.id.wellnessCommunication2 -> {
                    signupViewBinding.includeSignUpForm.txtSignUp.isEnabled = false
                    signupViewBinding.includeSignUpForm.txtSignUp.isClickable = false
                    signupViewBinding.includeSignUpForm.txtSignUp.background =
                        ContextCompat.getDrawable(this@SignUpActivity, R.drawable.button_bg_rounded_corner_state_disable)
                    signupViewBinding.includeSignUpForm.txtSignUp.setTextColor(getColor(R.color.mid_gray_2))
                }
            }
        }
    }

    /**
     * Hides the keyboard and shows the refill view in place of the form.
     */
    fun showRefillView() {
        KeyboardUtils.hideKeyboard(this@SignUpActivity)
        signupViewBinding.viewFragmentRefill.root.visibility = View.VISIBLE
        signupViewBinding.rlSignUpLayout.visibility = View.GONE

        // The camera preview only starts once the refill view is visible; showSignUpForm is the
        // way back from this view.
        cameraSourcePreview.start(cameraSourcePreview.cameraSource)
    }

    /**
     * Unlike the companion's error dialog, this one can be cancelled; its OK button shows
     * rlafterprogress again.
     */
    fun showErrorDialog(message: String) {
        isLoading = false
        signupViewBinding.includeLoadingLayout.rlLoadingprogressbar.visibility = View.GONE
        AlertDialog.Builder(this@SignUpActivity)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.cancel()
                signupViewBinding.rlafterprogress.visibility = View.VISIBLE
            }
            .create()
            .show()
    }

    /**
     * Looks the state code up in the value list and writes the entry at the same index of
     * stateArray. This relies on the two arrays sharing their order. An unknown code leaves the
     * field as it was.
     */
    fun selectState(state: String) {
        val stateValue = resources.getStringArray(R.array.us_state_value_list)
        if (StringUtils.indexOf(
                stateValue,
                state
            ) > -1
        ) {
            signupViewBinding.includeSignUpForm.signupState.setText(
                stateArray[StringUtils.indexOf(
                    stateValue,
                    state
                )]
            )
        }
    }

    /**
     * Turns the form into the wellness-only variant. It hides the pharmacy sections, DOB, the
     * email tooltip icon and password, shows the wellness check boxes, prefills from the stored
     * profile, locks the email, and records a formstart event.
     */
    fun showWellnessSignUpForm(email: String) {
        signupViewBinding.llPharmacyUserSignUp.visibility = View.GONE
        signupViewBinding.rlPharmacyAccount.visibility = View.GONE
        signupViewBinding.includeSignUpForm.tvDobLabel.visibility = View.GONE
        signupViewBinding.includeSignUpForm.txlSignupDob.visibility = View.GONE
        signupViewBinding.includeSignUpForm.signupDob.visibility = View.GONE
        signupViewBinding.includeSignUpForm.icEmailToolTip.visibility = View.GONE
        signupViewBinding.includeSignUpForm.rlSignUpPassword.visibility = View.GONE
        signupViewBinding.includeSignUpForm.rlWellnessCommunication.visibility = View.VISIBLE
        signupViewBinding.includeSignUpForm.wellnessCommunication.visibility = View.VISIBLE
        // With "No", validateFormField skips DOB, and submitSignUp takes the direct signUp path.
        consentAnswer = "No"
        accountManager.sessionStorage.getPharmacyPersonalInfo()

        var gpsRX = raPreferenceManager.tProfile
        signupViewBinding.includeSignUpForm.signupFirstName.setText(gpsRX.firstName)
        signupViewBinding.includeSignUpForm.signupLastName.setText(gpsRX.lastName)
        signupViewBinding.includeSignUpForm.signupPhone.setText(gpsRX.phoneNumber)
        signupViewBinding.includeSignUpForm.signupAddress.setText(gpsRX.address1)
        signupViewBinding.includeSignUpForm.signupCity.setText(gpsRX.city)
        val state = gpsRX.state
        // The state is applied through selectState only when the stored value is neither null nor
        // empty.
        if (state != null && !state.equals("")) {
            selectState(state)
        }
        signupViewBinding.includeSignUpForm.signupZipcode.setText(gpsRX.zipCodePrefix)
        signupViewBinding.includeSignUpForm.signupEmail.setText(gpsRX.emailAddress)
        signupViewBinding.includeSignUpForm.signupEmail.isEnabled = false
        consentAnswer = "No"
        // The email passed in replaces the profile's email set just above.
        signupViewBinding.includeSignUpForm.signupEmail.setText(email)
        signupViewBinding.includeSignUpForm.signupEmail.isEnabled = false
        // The button's starting state follows wellnessCommunication2, because setting the check
        // box here would not fire its listener unless its state changes.
        if (signupViewBinding.includeSignUpForm.wellnessCommunication2.isChecked) {
            signupViewBinding.includeSignUpForm.txtSignUp.apply {
                isEnabled = true
                isClickable = true
                background = getDrawable(R.drawable.button_bg_rounded_corners_primarygreen)
                setTextColor(getColor(R.color.app_white))
            }
        } else {
            signupViewBinding.includeSignUpForm.txtSignUp.apply {
                isEnabled = false
                isClickable = false
                background = getDrawable(R.drawable.button_bg_rounded_corner_state_disable)
                setTextColor(getColor(R.color.mid_gray_2))
            }
        }
        signupViewBinding.includeSignUpForm.txtSignUp.text =
            applicationContext.resources.getString(R.string.txt_add_wellness)
        val gpsTrack: HashMap<String, String> = HashMap()
        gpsTrack["riteapp.pagetitle"] = "app:wellness:enrollment"
        gpsTrack["riteapp.formname"] = "app:form:wellness plus registration"
        gpsTrack["action"] = "formstart"
        analyticstManager.trackEvent(gpsTrack)
    }

    /**
     * A non-cancelable tooltip showing only the email instruction; the close icon and the
     * container each get a DialogDismissClickListener.
     */
    fun showEmailToolTip() {
        var toolTipBinding = LayoutSignupToolTipBinding.inflate(LayoutInflater.from(this))
        toolTipDialog = Dialog(this)
        toolTipDialog?.setContentView(toolTipBinding.root)
        toolTipDialog?.setCancelable(false)
        toolTipBinding.emailInstruction.run {
            visibility = View.VISIBLE
            text = getString(R.string.email_tooltip_msg)
        }
        toolTipBinding.ivCloseToolTip.setOnClickListener(
            DialogDismissClickListener(
                0,
                this
            )
        )
        toolTipBinding.rlToolTipContainer.setOnClickListener(
            DialogDismissClickListener(
                1,
                this
            )
        )
        toolTipBinding.txtToolTipTitle.setText(R.string.email_tooltip_title)
        toolTipDialog?.show()

    }

    /**
     * The error is cleared and then set, so the layout receives the message as a new error even
     * when the same text was already showing.
     */
    fun setInputError(input: EditText, errorMessage: String) {
        (input.parent.parent as TextInputLayout).run {
            error = null
            error = errorMessage
        }
    }


    /**
     * A non-cancelable help dialog whose OK button dismisses it inside Callback enter/exit calls;
     * the finally block makes the exit call run even if dismiss throws.
     */
    fun showManualInputHelp() {
        val dialogManualInputHelpBinding =
            ManualInputHelpBinding.inflate(LayoutInflater.from(this), null)
        toolTipDialog = Dialog(this)

        toolTipDialog?.run {
            setContentView(dialogManualInputHelpBinding.rootView)
            setCancelable(false)

            dialogManualInputHelpBinding.okButton.setOnClickListener { view ->
                Callback.onClick_ENTER(view)
                try {
                    toolTipDialog?.dismiss()
                } finally {
                    Callback.onClick_EXIT()
                }
            }
            show()
        }
    }

    /**
     * Back is ignored while a request is running. From the refill view it returns to the form
     * instead of leaving.
     */
    override fun onBackPressed() {
        if (isLoading) return

        when {
            signupViewBinding.viewFragmentRefill.root.visibility == View.VISIBLE -> showSignUpForm()
            else -> {
                // From the success view, Back returns RESULT_OK with email and password extras,
                // placed on the activity's own intent.
                if (signupViewBinding.signUpSuccessMessage.root.visibility == View.VISIBLE) {

                    var email: String
                    var password: String

                    with(signupViewBinding.includeSignUpForm) {
                        email = signupEmail.text.toString()
                        password = signupPassword.text.toString()
                    }
                    // For age-checked or linked accounts, the credentials come from the account
                    // manager's user instead of the form, and the presenter's OnBoardingSuccess is
                    // called first.
                    if (isAgeChecked || isAccountLinked) {
                        email = accountManager.getUser().userName.toString()
                        password = accountManager.getUser().password.toString()
                        presenter?.OnBoardingSuccess()
                    }

                    intent.putExtra("signup_email", email)
                    intent.putExtra("signup_password", password)
                    setResult(Activity.RESULT_OK, intent)
                }
                super.onBackPressed()
            }
        }
    }

    /**
     * Shows only the password section of the shared tooltip layout, hiding the security-question
     * and phone sections.
     */
    fun showPasswordToolTip() {
        var toolTipBinding = LayoutSignupToolTipBinding.inflate(LayoutInflater.from(this))
        toolTipDialog = Dialog(this)
        toolTipDialog?.setContentView(toolTipBinding.root)
        toolTipDialog?.setCancelable(false)
        toolTipBinding.run {
            txtSecurityQuestionsToolTip.visibility = View.GONE
            llPasswordToolTip.visibility = View.VISIBLE
            llPhoneToolTip.visibility = View.GONE
            ivCloseToolTip.setOnClickListener(
                DialogDismissClickListener(
                    0,
                    this@SignUpActivity
                )
            )
            rlToolTipContainer.setOnClickListener(
                DialogDismissClickListener(
                    1,
                    this@SignUpActivity
                )
            )
            txtToolTipTitle.setText(R.string.sign_up_pwd_instructions_title)
        }
        toolTipDialog?.show()

    }

    /**
     * Which phone instructions appear depends on consentAnswer. With any value other than "Yes" or
     * "No", including null, neither instruction is shown.
     */
    fun showPhoneToolTip() {
        var toolTipBinding = LayoutSignupToolTipBinding.inflate(LayoutInflater.from(this))
        toolTipDialog = Dialog(this)
        toolTipDialog?.setContentView(toolTipBinding.root)
        toolTipDialog?.setCancelable(false)
        // "Yes" is matched ignoring case here, while "No" below is matched exactly.
        if (consentAnswer.equals("Yes", ignoreCase = true)) {
            toolTipBinding.phoneNumberInstruction.run {
                visibility = View.VISIBLE
                text = getString(R.string.phone_number_tool_tip)
            }
            toolTipBinding.phoneNumberInstruction2.run {
                visibility = View.VISIBLE
                text = getString(R.string.phone_number_tool_tip_2)
            }
        } else if (consentAnswer == "No") {
            toolTipBinding.phoneNumberInstruction.run {
                visibility = View.VISIBLE
                text = getString(R.string.phone_number_tool_tip_3)
            }
        }
        toolTipBinding.ivCloseToolTip.setOnClickListener(
            DialogDismissClickListener(
                0,
                this
            )
        )
        toolTipBinding.rlToolTipContainer.setOnClickListener(
            DialogDismissClickListener(
                1,
                this
            )
        )
        toolTipBinding.txtToolTipTitle.setText(R.string.phone_number_instruction)
        toolTipDialog?.show()
    }

    /**
     * For the camera request, anything other than exactly one result equal to 0 returns to the
     * form and shows an error about the missing permission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraRequestCode && (grantResults.size != 1 || grantResults[0] != 0)) {
            showSignUpForm()
            showErrorDialog(resources.getString(R.string.bar_no_camera_permission))
        }
    }

    /**
     * On the "Yes" path, every resume records the DOB-form analytics state, so each return to the
     * screen records it again.
     */
    override fun onResume() {
        super.onResume()
        if (consentAnswer == "Yes") {
            val map = HashMap<String, String>()
            map["riteapp.pagetitle"] = "app:pharmacy:FormwithDOB"
            map["riteapp.formname"] = "app:pharmacy:FormwithDOB"
            map["riteapp.formstep"] = "step1"
            map["action"] = "formstart"
            analyticstManager.trackState("app:pharmacy:FormwithDOB", map)
        }

        // requestFocus on a present edit text gives a non-null Boolean whether or not focus moved,
        // so the keyboard is requested whenever the layout has an edit text.
        if (signupViewBinding.includeSignUpForm.txlSignupFirstNameLayout.editText?.requestFocus() != null) {
            signupViewBinding.includeSignUpForm.txlSignupFirstNameLayout.editText?.let {
                KeyboardUtils.showKeyboard(it)
            }
        }
    }

    /**
     * Each failed view that is an EditText gets the first failed rule's message on its
     * TextInputLayout. A null list throws on the assertion.
     */
    override fun onValidationFailed(errors: List<ValidationError>?) {
        val its = errors!!.iterator()
        while (its.hasNext()) {
            val error = its.next()
            val view = error.view
            val message = error.failedRules[0].getMessage(applicationContext)
            if (view is EditText) {
                (view.parent.parent as TextInputLayout).error = message
            }
        }
    }

    /**
     * The Validator's success hands over to this activity's own field pass.
     */
    override fun onValidationSucceeded() {
        validateForm()
    }

    /**
     * Shows only the security-questions section of the shared tooltip layout, with two dismiss
     * buttons.
     */
    fun showToolTipDialog() {
        val toolTipBinding = LayoutSignupToolTipBinding.inflate(LayoutInflater.from(this))
        toolTipDialog = Dialog(this)
        toolTipDialog?.setContentView(toolTipBinding.root)
        toolTipDialog?.setCancelable(false)
        toolTipDialog?.findViewById<LinearLayout>(R.id.llPasswordToolTip)
        toolTipDialog?.findViewById<TextView>(R.id.txtSecurityQuestionsToolTip)
        toolTipDialog?.findViewById<LinearLayout>(R.id.llPhoneToolTip)
        toolTipBinding.txtSecurityQuestionsToolTip.visibility = View.VISIBLE
        toolTipBinding.llPasswordToolTip.visibility = View.GONE
        toolTipBinding.llPhoneToolTip.visibility = View.GONE
        toolTipBinding.dismissButton.setOnClickListener(DialogDismissClickListener(0, this))
        toolTipBinding.secondDismissButton.setOnClickListener(DialogDismissClickListener(1, this))
        toolTipBinding.title.setText(R.string.sign_up_security_questions_instructions_title)
        toolTipDialog?.show()
    }

    /**
     * Submits only after validateForm passes. Under "Yes" consent, an under-age DOB stops the
     * submission with a dialog. Otherwise it builds pharmacyUser and either signs up directly
     * ("No") or searches for an existing customer ("Yes").
     */
    fun submitSignUp() {
        if (validateForm()) {
            // isAdult is evaluated before the consent test, so it runs on the DOB text even on the
            // "No" path, where DOB is hidden.
            if (!AgeValidator.isAdult(signupViewBinding.includeSignUpForm.signupDob.text.toString().trim { it <= ' ' }) && consentAnswer == "Yes") {
                val builder = AlertDialog.Builder(this)
                builder.setPositiveButton("OK", OkClickListener)
                val alertDialog = builder.create()
                alertDialog.setTitle("Age Restriction")
                alertDialog.setMessage(resources.getString(R.string.age_restriction_message))
                alertDialog.show()
                return
            }
            // Passed as the completion action of each subscription, so completion itself does
            // nothing; results arrive only through the success and error callbacks.
            val onComplete = Functions.EMPTY_ACTION
            // From here on, Back is blocked until a handler clears the flag.
            isLoading = true
            val firstNameText = signupViewBinding.includeSignUpForm.signupFirstName.text.toString()
            // Strip leading and trailing characters up to and including the space
            var end = firstNameText.length - 1
            var startFound = false
            var start = 0
            // Trims characters with code 32 or less from both ends: for "  Ann ", start moves to
            // 2, end moves from 5 to 4, and subSequence(2, 5) gives "Ann". Empty or all-blank text
            // leaves start past end and gives "".
            while (start <= end) {
                val index = if (!startFound) start else end
                val ch = firstNameText[index]
                val isBlank = ch.code <= 32
                if (startFound) {
                    if (!isBlank) {
                        break
                    }
                    end--
                } else if (isBlank) {
                    start++
                } else {
                    startFound = true
                }
            }
            val firstName = firstNameText.subSequence(start, end + 1).toString()
            val lastName: String =
                signupViewBinding.includeSignUpForm.signupLastName.text.toString().trim { it <= ' ' }
            val wellnessEnabled: Boolean = signupViewBinding.includeSignUpForm.wellnessCommunication.isChecked
            val phone =
                signupViewBinding.includeSignUpForm.signupPhone.text.toString().trim { it <= ' ' }

            val address =
                signupViewBinding.includeSignUpForm.signupAddress.text.toString().trim { it <= ' ' }

            val address2 =
                signupViewBinding.includeSignUpForm.signupAddress2.text.toString().trim { it <= ' ' }

            val city =
                signupViewBinding.includeSignUpForm.signupCity.text.toString().trim { it <= ' ' }

            val stateText = signupViewBinding.includeSignUpForm.signupState.text.toString().trim { it <= ' ' }
            // The state code is the part between the parentheses
            val stateStart = stateText.indexOf("(") + 1
            // "Ohio (OH)" gives start 6 and end index 8, so state is "OH". This relies on
            // validateForm having required an exact stateArray entry.
            val state = stateText.substring(stateStart, stateText.indexOf(")"))

            val zipCode =
                signupViewBinding.includeSignUpForm.signupZipcode.text.toString().trim { it <= ' ' }

            // Every request from this screen is tagged with source "W".
            val source = "W"
            val dateOfBirth: String =
                signupViewBinding.includeSignUpForm.signupDob.text.toString().trim { it <= ' ' }

            val email: String =
                signupViewBinding.includeSignUpForm.signupEmail.text.toString().trim { it <= ' ' }

            val password: String =
                signupViewBinding.includeSignUpForm.signupPassword.text.toString().trim { it <= ' ' }

            // The user object gets every field plus optIndicator true, whichever path is taken
            // below.
            pharmacyUser = PharmacyUser(firstName)
            pharmacyUser?.lastName = lastName
            pharmacyUser?.phoneNumber = phone
            pharmacyUser?.streetAddress1 = address
            pharmacyUser?.streetAddress2 = address2
            pharmacyUser?.city = city
            pharmacyUser?.state = state
            pharmacyUser?.zipCodePrefix = zipCode
            pharmacyUser?.dateOfBirth = dateOfBirth
            pharmacyUser?.emailAddress = email
            pharmacyUser?.password = password
            pharmacyUser?.optIndicator = true
            pharmacyUser?.source = source
            // The search progress with "Searching" replaces rlafterprogress until a callback or
            // error dialog restores it.
            signupViewBinding.includeSearchLayout.rlLoadingprogressbar.setVisibility(View.VISIBLE)
            signupViewBinding.rlafterprogress.setVisibility(View.GONE)
            signupViewBinding.includeSearchLayout.txtProgress.setText("Searching")
            // The direct path sends the raw DOB-free values to signUp together with
            // isAccountLinked and referralCode. Success and error callbacks each receive the same
            // values.
            if (consentAnswer.equals("No", ignoreCase = true)) {
                if (presenter != null) {
                    presenter!!.signUp(
                        isAccountLinked,
                        referralCode,
                        firstName,
                        lastName,
                        wellnessEnabled,
                        phone,
                        source,
                        address,
                        address2,
                        city,
                        state,
                        zipCode,
                        email,
                        password
                    ).subscribe(
                        SignupSuccessCallback(
                            this,
                            firstName,
                            lastName,
                            wellnessEnabled,
                            phone,
                            source,
                            address,
                            address2,
                            city,
                            state,
                            zipCode,
                            email,
                            password
                        ),
                        SignupErrorCallback(
                            this,
                            firstName,
                            lastName,
                            wellnessEnabled,
                            phone,
                            source,
                            address,
                            address2,
                            city,
                            state,
                            zipCode,
                            email,
                            password
                        ),
                        onComplete
                    )
                    return
                }
                return
            } else if (consentAnswer.equals(
                    "Yes",
                    ignoreCase = true
                ) && presenter != null
            ) {
                // The customer search sends name, email, phone, zip code and the DOB after
                // formatDateString.
                val request = SignupFindCustomerRequest(
                    firstName,
                    lastName,
                    formatDateString(dateOfBirth),
                    email,
                    phone,
                    zipCode
                )
                // The search runs on the I/O scheduler and is observed on the main thread. Results
                // pass through SignUpResponseMapper before reaching the callbacks.
                presenter!!.raMobileServices.signupFindCustomer(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(SignUpResponseMapper)
                    .subscribe(
                        FindCustomerSuccessCallback(
                            this,
                            firstName,
                            lastName,
                            dateOfBirth,
                            email,
                            phone,
                            zipCode
                        ), FindCustomerErrorCallback(
                            this,
                            firstName,
                            lastName,
                            dateOfBirth,
                            email,
                            phone,
                            zipCode
                        ),
                        onComplete
                    )
                return
            } else {
                // With any other consentAnswer, including null, nothing is sent, though isLoading
                // is already true and the search progress is showing.
                return
            }
        } else {
            // Unchecking wellnessCommunication2 fires onOptionToggled, which disables the sign-up
            // button until the user ticks it again.
            signupViewBinding.includeSignUpForm.wellnessCommunication2.isChecked = false
            Snackbar.make(
                signupViewBinding.includeSignUpForm.snackbarAnchor,
                R.string.snackbar_error_validation,
                Snackbar.LENGTH_LONG
            ).also { snackbar ->
                snackbar.setBackgroundTint(getColor(R.color.brand_blue))
                snackbar.setActionTextColor(-1)
                snackbar.show()
            }
        }
    }

    /**
     * Sets up the binding, the state list, the Validator, a validating watcher on each of the
     * eleven form fields, the check-box listener and the click handlers. The order matters because
     * the watchers and validation read stateArray and the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signupViewBinding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(signupViewBinding.root)
        cameraSourcePreview = signupViewBinding.viewFragmentRefill.cameraPreview
        // Loaded before any watcher can call isValidState, which reads this array.
        stateArray = resources.getStringArray(R.array.us_state_list)
        errorMessages = emptyList()
        validator = Validator(this)
        validator.setValidationListener(this)
        with(signupViewBinding.includeSignUpForm) {
            // Every field gets the watcher, including optional ones, so editing any of them
            // re-runs the ordered pass.
            listOf(signupFirstName, signupLastName, signupPhone, signupAddress, signupAddress2, signupCity, signupState,
                signupZipcode, signupDob, signupEmail, signupPassword).forEach { addErrorClearingWatcher(it) }
            // The pharmacy check box lives in the outer layout rather than the form, but shares
            // the same listener.
            listOf(showPassword, wellnessCommunication, wellnessCommunication2, signupViewBinding.isPharmacyAccount)
                .forEach { it.setOnCheckedChangeListener(::onOptionToggled) }
            icEmailToolTip.setOnClickListener { showEmailToolTip() }
            txtSignUp.setOnClickListener { submitSignUp() }
        }
    }

    /**
     * Validates every field (an edit that matches no field's text runs the whole pass) and tells whether
     * no field shows an error.
     */
    fun validateForm(): Boolean {
        // Uses a one-character NUL text as the edited value, which no field normally holds, so the
        // pass runs through every field.
        validateFormField(this, Editable.Factory.getInstance().newEditable("\u0000"))
        val form = signupViewBinding.includeSignUpForm
        // Only fields shown on screen count, so the DOB and password fields hidden by
        // showWellnessSignUpForm cannot block the form. Any error left on a shown field makes the
        // result false.
        isFormValid = listOf(form.signupFirstName, form.signupLastName, form.signupPhone, form.signupAddress,
            form.signupAddress2, form.signupCity, form.signupState, form.signupZipcode, form.signupDob, form.signupEmail,
            form.signupPassword).filter { it.isShown }
            .all { (it.parent.parent as TextInputLayout).error == null }
        return isFormValid
    }

    /** Whether the text is one of the state list's entries, such as "Ohio (OH)". */
    fun isValidState(state: String): Boolean = stateArray.contains(state)

    /**
     * Hides the search progress layout that submitSignUp shows.
     */
    fun hideScanAndGoProgressBar() {
        signupViewBinding.includeSearchLayout.rlLoadingprogressbar.visibility = View.GONE
    }

    /** The wellness-communication checkbox was ticked: an analytics action of the enrollment form. */
    fun trackWellnessCheckbox() {
        // Sent with the same page title and form name as the enrollment formstart and formcomplete
        // events, under a separate action value.
        val map = HashMap<String, String>()
        map["riteapp.pagetitle"] = "app:wellness:enrollment"
        map["riteapp.formname"] = "app:form:wellness plus registration"
        map["action"] = "wellnesscommunication"
        analyticstManager.trackEvent(map)
    }
}
