package com.eldenex.android.signup

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.Validator
import com.eldenex.android.R
import com.eldenex.entity.signup.PharmacyUser
import f.d.a.c.b
import modules.core.app.databinding.ActivitySignupBinding
import modules.core.app.databinding.FragmentManualInputHelpBinding
import modules.core.app.databinding.LayoutSignupToolTipBinding
import modules.core.app.signup.SignupService
import modules.core.app.util.KeyboardUtils
import modules.core.base.RaPreferenceManager
import modules.core.base.account.AccountManager
import modules.core.base.analytics.AnalyticsManager
import modules.core.base.util.StringUtils
import q2.b.a.b.l

class SignUpActivity : AppCompatActivity(), Validator.ValidationListener {

    enum class WellnessLoginType {
        WELLNESS_LOGGED_IN,
        WELLNESS_PHARMACY_LOGGED_IN
    }

    lateinit var analyticstManager: AnalyticsManager

    lateinit var accountManager: AccountManager

    lateinit var raPreferenceManager: RaPreferenceManager

    var presenter: SignupService? = null

    internal lateinit var signupViewBinding: ActivitySignupBinding

    var compositeDisposable: q2.b.a.c.a? = null

    var pharmacyUser: PharmacyUser? = null

    var toolTipDialog: Dialog? = null

    lateinit var stateArray: Array<String>

    var isLoading = false

    var isAgeChecked: Boolean = false

    var isAccountLinked: Boolean = false

    var isSubmitting: Boolean = false

    var consentAnswer: String? = null

    private lateinit var cameraSourcePreview: CameraSourcePreview

    fun showRefillView() {
        KeyboardUtils.hideKeyboard(this@SignUpActivity)
        signupViewBinding.viewFragmentRefill.root.visibility = View.VISIBLE
        signupViewBinding.rlSignUpLayout.visibility = View.GONE

        // The camera preview only starts once the refill view is visible; hideRefillView is the
        // way back from this view.
        cameraSourcePreview.start()
    }

    fun showErrorDialog(message: String) {
        // Clears the loading flag so back presses work again once the error is shown.
        isLoading = false
        signupViewBinding.includeLoadingLayout.rlLoadingprogressbar.visibility = View.GONE
        AlertDialog.Builder(this@SignUpActivity)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.cancel()
                // The post-progress layout is only restored when the user taps OK; cancelling the
                // dialog another way leaves it hidden.
                signupViewBinding.rlafterprogress.visibility = View.VISIBLE
            }
            .create()
            .show()
    }

    /**
     * Takes a state value such as a code from the profile and shows its display name; an unknown
     * value leaves the field unchanged.
     */
    fun selectState(state: String) {
        val stateValue = resources.getStringArray(R.array.us_state_value_list)
        // StringUtils.indexOf returns -1 when state is not among the resource values; the same
        // index then selects the display name in stateArray, so the two arrays must stay in the
        // same order and stateArray must be initialised before this runs.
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
        // Wellness enrollment starts with communication consent answered "No"; showPhoneToolTip
        // picks its text from this value.
        consentAnswer = "No"
        accountManager.getPharmacyUser()

        var gpsRX = raPreferenceManager.getProfile()
        signupViewBinding.includeSignUpForm.signupFirstName.setText(gpsRX.firstName)
        signupViewBinding.includeSignUpForm.signupLastName.setText(gpsRX.lastName)
        signupViewBinding.includeSignUpForm.signupPhone.setText(gpsRX.phoneNumber)
        signupViewBinding.includeSignUpForm.signupAddress.setText(gpsRX.address1)
        signupViewBinding.includeSignUpForm.signupCity.setText(gpsRX.city)
        val state = gpsRX.state
        // An empty or null state skips selection so the state field keeps whatever it already
        // shows.
        if (state != null && !state.equals("")) {
            selectState(state)
        }
        signupViewBinding.includeSignUpForm.signupZip.setText(gpsRX.zipCodePrefix)
        signupViewBinding.includeSignUpForm.signupEmail.setText(gpsRX.emailAddress)
        // The profile email is shown but locked, then replaced by the passed-in email, which is
        // what the form actually uses.
        signupViewBinding.includeSignUpForm.signupEmail.isEnabled = false
        consentAnswer = "No"
        signupViewBinding.includeSignUpForm.signupEmail.setText(email)
        signupViewBinding.includeSignUpForm.signupEmail.isEnabled = false
        // The submit button is only enabled when the second wellness checkbox is already checked
        // at the time the form is shown.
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
        // Records the start of the wellness registration form for analytics; the keys and values
        // are page and form identifiers.
        val gpsTrack: HashMap<String, String> = HashMap()
        gpsTrack["riteapp.pagetitle"] = "app:wellness:enrollment"
        gpsTrack["riteapp.formname"] = "app:form:wellness plus registration"
        gpsTrack["action"] = "formstart"
        analyticstManager.track(gpsTrack)
    }

    fun showEmailToolTip() {
        var toolTipBinding = LayoutSignupToolTipBinding.inflate(LayoutInflater.from(this))
        toolTipDialog = Dialog(this)
        toolTipDialog?.setContentView(toolTipBinding.root)
        // Not cancelable, so only the close icon or the container tap, both wired to the dismiss
        // listener, closes the tooltip.
        toolTipDialog?.setCancelable(false)
        toolTipBinding.emailInstruction.run {
            visibility = View.VISIBLE
            text = getString(R.string.email_tooltip_msg)
        }
        toolTipBinding.ivCloseToolTip.setOnClickListener(
            DialogDismissClickListener2(
                0,
                this
            )
        )
        toolTipBinding.rlToolTipContainer.setOnClickListener(
            DialogDismissClickListener2(
                1,
                this
            )
        )
        toolTipBinding.txtToolTipTitle.setText(R.string.email_tooltip_title)
        toolTipDialog?.show()

    }

    fun setInputError(input: EditText, errorMessage: String) {
        (input.parent.parent as TextInputLayout).run {
            // Clearing the error first makes the layout re-show the message even when it equals
            // the one already displayed.
            error = null
            error = errorMessage
        }
    }


    fun showManualInputHelp() {
        val dialogManualInputHelpBinding =
            FragmentManualInputHelpBinding.inflate(LayoutInflater.from(this))
        // Reuses toolTipDialog, so a previously shown tooltip dialog reference is replaced by this
        // one.
        toolTipDialog = Dialog(this)

        toolTipDialog?.run {
            setContentView(dialogManualInputHelpBinding.root)
            setCancelable(false)

            dialogManualInputHelpBinding.ivClose.setOnClickListener { view ->
                b.d(b.c.Clicked, view)
                try {
                    toolTipDialog?.dismiss()
                } finally {
                    b.f(b.c.Clicked)
                }
            }
            show()
        }
    }

    override fun onBackPressed() {
        // Back is ignored while a request is in flight so the user cannot leave mid-load.
        if (isLoading) return

        when {
            // When the refill view is open, back only closes it and stays on this screen.
            signupViewBinding.viewFragmentRefill.root.visibility == View.VISIBLE -> hideRefillView()
            else -> {
                // The credentials go back to the caller only after a successful signup; otherwise
                // the result is left unset.
                if (signupViewBinding.signUpSuccessMessage.root.visibility == View.VISIBLE) {

                    var email: String
                    var password: String

                    with(signupViewBinding.includeSignUpForm) {
                        email = signupEmail.text.toString()
                        password = signupPassword.text.toString()
                    }
                    // For age-checked or linked accounts the typed fields may not hold the final
                    // credentials, so the stored account values replace them.
                    if (isAgeChecked || isAccountLinked) {
                        email = accountManager.getAccount().userName.toString()
                        password = accountManager.getAccount().password.toString()
                        presenter?.OnBoardingSuccess()
                    }

                    // The result reuses the launching intent, so the extras are added to whatever
                    // it already carried.
                    intent.putExtra("signup_email", email)
                    intent.putExtra("signup_password", password)
                    setResult(Activity.RESULT_OK, intent)
                }
                l.a()
            }
        }
    }

    fun showPasswordToolTip() {
        var toolTipBinding = LayoutSignupToolTipBinding.inflate(LayoutInflater.from(this))
        toolTipDialog = Dialog(this)
        toolTipDialog?.setContentView(toolTipBinding.root)
        toolTipDialog?.setCancelable(false)
        toolTipBinding.run {
            // Only the password section of the shared tooltip layout is shown; the question and
            // phone parts are hidden.
            txtSecurityQuestionsToolTip.visibility = View.GONE
            llPasswordToolTip.visibility = View.VISIBLE
            llPhoneToolTip.visibility = View.GONE
            ivCloseToolTip.setOnClickListener(
                DialogDismissClickListener4(
                    0,
                    this@SignUpActivity
                )
            )
            rlToolTipContainer.setOnClickListener(
                DialogDismissClickListener4(
                    1,
                    this@SignUpActivity
                )
            )
            txtToolTipTitle.setText(R.string.sign_up_pwd_instructions_title)
        }
        toolTipDialog?.show()

    }

    fun showPhoneToolTip() {
        var toolTipBinding = LayoutSignupToolTipBinding.inflate(LayoutInflater.from(this))
        toolTipDialog = Dialog(this)
        toolTipDialog?.setContentView(toolTipBinding.root)
        toolTipDialog?.setCancelable(false)
        // "Yes" is matched ignoring case and shows two instructions, while "No" must match exactly
        // and shows one; any other value, including null, shows no instruction text.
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
            DialogDismissClickListener3(
                0,
                this
            )
        )
        toolTipBinding.rlToolTipContainer.setOnClickListener(
            DialogDismissClickListener3(
                1,
                this
            )
        )
        toolTipBinding.txtToolTipTitle.setText(R.string.phone_number_instruction)
        toolTipDialog?.show()
    }

}
