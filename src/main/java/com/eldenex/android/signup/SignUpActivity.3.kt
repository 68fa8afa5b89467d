package com.eldenex.android.signup

import android.app.DatePickerDialog
import android.app.Dialog
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.module.base.SessionManager
import app.module.base.analytics.AnalyticsManager
import app.module.base.di.viewmodel.ViewModelFactory
import app.module.data.signup.ApiResponse
import app.module.data.signup.SecurityQuestionResponse
import app.module.main.databinding.ActivitySignupBinding
import app.module.main.databinding.AlertDialogBinding
import app.module.main.databinding.LayoutLoadingDialogBinding
import app.module.main.databinding.SignUpAlertBinding
import app.module.main.service.SignupService
import app.module.main.util.DateUtils
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.Validator
import com.eldenex.android.R
import com.eldenex.entity.signup.PharmacyUser
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Sign-up screen: form validation, date pickers, loading and error dialogs,
 * the success view and the option checkboxes.
 */
class SignUpActivity : AppCompatActivity(), Validator.ValidationListener {
    @Inject
    lateinit var apiRepository: ViewModelFactory<SignupService>

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    lateinit var sessionManager: SessionManager
    lateinit var scanViewBinding: SignUpAlertBinding
    lateinit var signupViewBinding: ActivitySignupBinding

    var presenter: SignupService? = null
    private var stateArray: Array<String>? = null
    private var compositeDisposable: q2.b.a.c.a? = null
    private var isLoading: Boolean = false
    private var isAgeChecked: Boolean = false
    private var toolTipDialog: Dialog? = null
    lateinit var stateAdapter: ArrayAdapter<String?>
    private var webView: WebView? = null
    private var isAccountLinked: Boolean = false
    private var errorMessages: List<String>? = null
    private var emailValue: String? = null
    private var passwordValue: String? = null
    private var isSubmitting: Boolean = false
    private var isFormValid: Boolean = false
    private var selectedPosition: Int = 0
    private var pharmacyUser: PharmacyUser? = null

    companion object {
        val DEFAULT_INT = 0
    }

    enum class WellnessLoginType {
        WELLNESS_LOGGED_IN,
        WELLNESS_PHARMACY_LOGGED_IN
    }

    private var loginMode: WellnessLoginType? = null

    /**
     * These hold today's date and are overwritten each time a picker opens. They are only the
     * picker's starting selection, not the chosen value.
     */
    var year: Int = DEFAULT_INT.toInt()
    var month: Int = DEFAULT_INT.toInt()
    var dayOfMonth: Int = DEFAULT_INT.toInt()

    private fun attachValidationWatcher(it: EditText?) {

        // Precondition: the EditText must sit exactly two levels below a TextInputLayout. A null
        // argument or any other nesting makes this cast throw.
        val textInputLayout = it?.parent?.parent as TextInputLayout
        it?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editableInput: Editable) {
                validateFormField(editableInput)
            }

            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                // The error is cleared as soon as the field has text. Clearing the field again
                // does not restore the error here; afterTextChanged re-validates instead.
                if (s.isNotEmpty()) {
                    textInputLayout.error = null
                }
            }
        });
    }

    private fun showSignUpSuccess() {
        // Only WELLNESS_LOGGED_IN shows the in-place success message. Any other mode, including a
        // null loginMode, closes the screen.
        if (loginMode == WellnessLoginType.WELLNESS_LOGGED_IN) {
            signupViewBinding.rlSignUpLayout.visibility = View.GONE
            signupViewBinding.signUpSuccessMessage.root.visibility = View.VISIBLE
            signupViewBinding.signUpSuccessMessage.aboutSuccess.text =
                    resources.getString(R.string.success_sign_up_message)
        } else {
            finish()
        }
    }

    private fun formatDateString(date: String): String {
        val dateFormatInput = SimpleDateFormat("mm/dd/yyyy")
        val dateFormatOutput = SimpleDateFormat("yyyy-mm-dd")
        try {
            // On a parse failure the stack trace is printed and "" is returned instead of
            // throwing.
            return dateFormatOutput.format(dateFormatInput.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    private fun isValidDate(date: String?): Boolean {
        return if (!TextUtils.isEmpty(date)) {
            // This accepts month 01–12, day 01–31 and years 19xx or 20xx, separated by '-', ' ',
            // '/' or '.'. The "^$" branch matches an empty string, but the isEmpty check above has
            // already returned false for that case.
            val datePatternPicker =
                    "^$|^(0[1-9]|1[012])[- /.](0[1-9]|[12][0-9]|3[01])[- /.](19|20)\\d\\d$"
            val pattern = Pattern.compile(datePatternPicker)
            val dob = pattern.matcher(date).matches()
            if (dob)
                // isFutureDate is consulted only when the text first matches the pattern. Its
                // result becomes the result of this method.
                DateUtils.isFutureDate(date.orEmpty())
            else false
        } else false
    }

    fun showLoadingDialog() {
        val currentDialogView = LayoutLoadingDialogBinding.inflate(LayoutInflater.from(this))
        this.toolTipDialog = Dialog(this).apply {
            setContentView(currentDialogView.root)
            setCancelable(false)
            show()
        }
    }

    fun showSignUpForm() {
        signupViewBinding.viewFragmentRefill.root.visibility = View.GONE
        signupViewBinding.rlSignUpLayout.visibility = View.VISIBLE
    }

    /**
     * Formats the message and code of a sign-up response for display.
     */
    fun formatSignUpResponse(signUpResponse: ApiResponse): String = signUpResponse.message + "  (" + signUpResponse.code + ")"

    fun displayError(throwable: Throwable) {
        // This clears the loading flag and hides the inline progress, so the form is usable again
        // once the alert is closed.
        isLoading = false
        signupViewBinding.includeProgressLayout.root.visibility = View.GONE
        val alertViewBinding = AlertDialogBinding.inflate(LayoutInflater.from(this))
        // The loading dialog and this alert share toolTipDialog. Whichever was created last is the
        // one that dismissLoadingDialog and the OK button close.
        toolTipDialog =   Dialog(this).apply {
            setContentView(alertViewBinding.root)
            setCancelable(false)
        }
        alertViewBinding.run {
            alertHeading.text = "signupViewBinding.Error"
            alertMessage.text = throwable.message
            alertActionButton.text = "OK"
            alertActionButton.setOnClickListener {
                toolTipDialog?.dismiss()
                // Closing the alert also makes rlafterprogress visible again.
                signupViewBinding.rlafterprogress.visibility = View.VISIBLE
            }
        }
        // The dialog was just created and not shown, so this check always passes here.
        if (!toolTipDialog!!.isShowing)
            toolTipDialog?.show()
    }

    private fun dismissLoadingDialog() {
        toolTipDialog?.dismiss()
    }


    private fun isValidBirthDate(date: String?): Boolean {
        val datePatternPicker =
                "^$|^(0[1-9]|1[012])[- /.](0[1-9]|[12][0-9]|3[01])[- /.](19|20)\\d\\d$"

        return if (isAgeChecked)
            // When isAgeChecked is set, the "^$" alternative lets an empty date pass as valid.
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
     * A non-empty message returns whether errorMessages contains it. An empty message always
     * returns false.
     */
    private fun isErrorMessage(message: String): Boolean {

        return if (!TextUtils.isEmpty(message)) {

            errorMessages?.contains(message)!!
        } else {
            false
        }
    }

    private fun showBirthDatePicker() {
        val today = Calendar.getInstance()
        year = today.get(Calendar.YEAR)
        month = today.get(Calendar.MONTH)
        dayOfMonth = today.get(Calendar.DAY_OF_MONTH)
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
        // Dates after the moment the picker opens cannot be selected.
        datePicker.datePicker.maxDate = System.currentTimeMillis()
        datePicker.show()
    }

    private fun showDobPicker() {
        val today = Calendar.getInstance()
        year = today.get(Calendar.YEAR)
        month = today.get(Calendar.MONTH)
        dayOfMonth = today.get(Calendar.DAY_OF_MONTH)

        val datePicker: DatePickerDialog = DatePickerDialog(
            this,
            { view: DatePicker, y: Int, m: Int, d: Int ->
                signupViewBinding.run {
                    includeSignUpForm.dobInput.setText(twoDigitString(m + 1) + "/" + twoDigitString(d) + "/" + y)
                }
            },
            year,
            month,
            dayOfMonth
        )
        // Restricts picks to dates up to now, the same way as showMaxDatePicker.
        datePicker.datePicker.maxDate = (Date().time)
        // Opens the year selection first
        datePicker.datePicker.touchables.get(0).performClick()
        datePicker.show()
    }

    fun onOptionToggled(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            when (button.id) {
                R.id.isPharmacyAccount -> {
                    // The loading dialog opens before the request starts, so the form cannot be
                    // interacted with while questions load.
                    showLoadingDialog()
                    presenter?.run {
                        mobileServices.getSecurityQuestions().run {
                            // Work is subscribed on subscribeScheduler and results are delivered
                            // on observeScheduler. A failure goes to showErrorDialog.
                            subscribeOn(subscribeScheduler)
                                    .observeOn(observeScheduler)
                                    .map { it.securityQuestionResponse }
                                    .subscribe({ securityQuestionResponse: SecurityQuestionResponse ->
                                    }
                                    ) { t -> showErrorDialog(t) }

                        }
                    }
                    // Checking the pharmacy option resets pharmacySignupCheckContent and disables
                    // submit. The wellnessCommunication2 branch turns submit back on.
                    signupViewBinding.run {
                        this.pharmacySignupCheckContent.isChecked = false
                        this.includeSignUpForm.txtSignUp.isEnabled = false
                        this.includeSignUpForm.txtSignUp.isClickable = false
                        this.includeSignUpForm.txtSignUp.background =
                            ContextCompat.getDrawable(this@SignUpActivity, R.drawable.button_bg_rounded_corner_state_disable)
                        this.includeSignUpForm.txtSignUp.setTextColor(getColor(R.color.mid_gray_2))
                    }
                }
                R.id.showPassword -> {
                    // Plain TYPE_CLASS_TEXT without the password variation shows the password
                    // characters. The icon switches to the slashed eye.
                    signupViewBinding.includeSignUpForm.signupPassword.inputType = InputType.TYPE_CLASS_TEXT
                    signupViewBinding.includeSignUpForm.showPassword.setButtonDrawable(
                            ContextCompat.getDrawable(
                                    this@SignUpActivity,
                                    R.drawable.eye_slash_solid
                            )
                    )
                }
                // Checking wellnessCommunication only records analytics; unchecking it has no
                // branch and does nothing.
                R.id.wellnessCommunication -> {
                    trackWellnessCheckbox()
                }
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
                // Unchecking the pharmacy option hides its section and re-enables submit,
                // regardless of the wellnessCommunication2 state.
                R.id.isPharmacyAccount -> {
                    signupViewBinding.llPharmacyUserSignUp.visibility = View.GONE

                    signupViewBinding.includeSignUpForm.txtSignUp.isEnabled = true
                    signupViewBinding.includeSignUpForm.txtSignUp.isClickable = true
                    signupViewBinding.includeSignUpForm.txtSignUp.background =
                        ContextCompat.getDrawable(this@SignUpActivity, R.drawable.button_bg_rounded_corners_primarygreen)
                    signupViewBinding.includeSignUpForm.txtSignUp.setTextColor(getColor(R.color.app_white))
                }
                R.id.showPassword -> {
                    // Restoring TYPE_TEXT_VARIATION_PASSWORD masks the text again and puts back
                    // the open-eye icon.
                    signupViewBinding.includeSignUpForm.signupPassword.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    signupViewBinding.includeSignUpForm.showPassword.setButtonDrawable(
                            ContextCompat.getDrawable(
                                    this@SignUpActivity,
                                    R.drawable.eye_solid
                            )
                    )
                }
                // Submit is gated on this checkbox: unchecking it disables the button and greys it
                // out.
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


}
