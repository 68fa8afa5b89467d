package com.eldenex.android.signup

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.shared.mobile.databinding.ActivitySignupBinding
import app.shared.mobile.databinding.LayoutSignupToolTipBinding
import app.shared.mobile.signup.FindCustomerErrorCallback
import app.shared.mobile.signup.FindCustomerSuccessCallback
import app.shared.mobile.signup.OkClickListener
import app.shared.mobile.signup.SignUpResponseMapper
import app.shared.mobile.signup.SignupErrorCallback
import app.shared.mobile.signup.SignupService
import app.shared.mobile.signup.SignupSuccessCallback
import app.shared.mobile.util.KeyboardUtils
import app.shared.services.analytics.AnalyticsManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.eldenex.android.R
import com.eldenex.entity.request.SignupFindCustomerRequest
import com.eldenex.entity.signup.PharmacyUser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.HashMap

class SignUpActivity : AppCompatActivity(), Validator.ValidationListener {

    var presenter: SignupService? = null

    var toolTipDialog: Dialog? = null

    var isAccountLinked: Boolean = false

    var valueList: List<String>? = null

    var valueArray: Array<String>? = null

    var pharmacyUser: PharmacyUser? = null

    lateinit var signupViewBinding: ActivitySignupBinding

    lateinit var analyticstManager: AnalyticsManager

    var isLoading: Boolean = false

    val cameraRequestCode: Int

    var consentAnswer: String

    var referralCode: String

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A camera request counts as denied unless exactly one result came back and it equals 0,
        // the Android value for granted; an empty result array also lands here.
        if (requestCode == cameraRequestCode && (grantResults.size != 1 || grantResults[0] != 0)) {
            resetCameraState()
            showErrorDialog(resources.getString(R.string.bar_no_camera_permission))
        }
    }

    override fun onResume() {
        f.d.a.c.a.l(this)
        super.onResume()
        // The form-start event is sent only for an exact "Yes", while the submit branches match
        // case-insensitively.
        if (consentAnswer == "Yes") {
            val map = HashMap<String, String>()
            map["riteapp.pagetitle"] = "app:pharmacy:FormwithDOB"
            map["riteapp.formname"] = "app:pharmacy:FormwithDOB"
            map["riteapp.formstep"] = "step1"
            map["action"] = "formstart"
            analyticstManager.trackState("app:pharmacy:FormwithDOB", map)
        }

        // requestFocus gives a Boolean, so this is non-null whenever the field has an EditText,
        // even if focus was refused.
        if (signupViewBinding.includeSignUpForm.txlSignupFirstNameLayout.editText?.requestFocus() != null) {
            signupViewBinding.includeSignUpForm.txlSignupFirstNameLayout.editText?.let {
                KeyboardUtils.showKeyboard(it)
            }
        }
    }

    override fun onValidationFailed(errors: List<ValidationError>?) {
        // The !! throws if the validator passes null, so it must always hand over a list.
        val its = errors!!.iterator()
        while (its.hasNext()) {
            val error = its.next()
            val view = error.view
            // Only the first failed rule's message is shown per field.
            val message = error.failedRules[0].getMessage(applicationContext)
            if (view is EditText) {
                (view.parent.parent as TextInputLayout).error = message
            }
        }
    }

    override fun onValidationSucceeded() {
        validateForm()
    }

    fun showToolTipDialog() {
        val toolTipBinding = LayoutSignupToolTipBinding.inflate(LayoutInflater.from(this))
        toolTipDialog = Dialog(this)
        toolTipDialog?.setContentView(toolTipBinding.root)
        // The dialog cannot be cancelled by back or an outside tap. Only the two dismiss buttons
        // close it.
        toolTipDialog?.setCancelable(false)
        toolTipDialog?.findViewById<LinearLayout>(R.id.llPasswordToolTip)
        toolTipDialog?.findViewById<TextView>(R.id.txtSecurityQuestionsToolTip)
        toolTipDialog?.findViewById<LinearLayout>(R.id.llPhoneToolTip)
        // Only the security-question text is shown. The password and phone sections stay hidden.
        toolTipBinding.txtSecurityQuestionsToolTip.visibility = View.VISIBLE
        toolTipBinding.llPasswordToolTip.visibility = View.GONE
        toolTipBinding.llPhoneToolTip.visibility = View.GONE
        toolTipBinding.dismissButton.setOnClickListener(DialogDismissClickListener(0, this))
        toolTipBinding.secondDismissButton.setOnClickListener(DialogDismissClickListener(1, this))
        toolTipBinding.title.setText(R.string.sign_up_security_questions_instructions_title)
        toolTipDialog?.show()
    }

    fun submitSignUp() {
        if (validateForm()) {
            // A too-young user is blocked only on the "Yes" path, and this check uses an exact
            // "Yes" match.
            if (!isOldEnough(signupViewBinding.includeSignUpForm.signupDob.text.toString().trim { it <= ' ' }) && consentAnswer == "Yes") {
                val builder = AlertDialog.Builder(this)
                builder.setPositiveButton("OK", OkClickListener)
                val alertDialog = builder.create()
                alertDialog.setTitle("Age Restriction")
                alertDialog.setMessage(resources.getString(R.string.age_restriction_message))
                alertDialog.show()
                return
            }
            // The stream's completion does nothing. Success and error are handled by the
            // callbacks.
            val onComplete = Functions.EMPTY_ACTION
            // isLoading and the progress view are set before the consent branch. An answer other
            // than "Yes" or "No" returns without sending a request.
            isLoading = true
            val firstNameText = signupViewBinding.includeSignUpForm.signupFirstName.text.toString()
            // Strip leading and trailing characters up to and including the space
            var end = firstNameText.length - 1
            var startFound = false
            var start = 0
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
            // The state code taken here is what both signUp and the find-customer request receive.
            val state = stateText.substring(stateStart, stateText.indexOf(")"))

            val zipCode =
                signupViewBinding.includeSignUpForm.signupZipcode.text.toString().trim { it <= ' ' }

            // "W" is the fixed source passed to both the user object and signUp.
            val source = "W"
            val dateOfBirth: String =
                signupViewBinding.includeSignUpForm.signupDob.text.toString().trim { it <= ' ' }

            val email: String =
                signupViewBinding.includeSignUpForm.signupEmail.text.toString().trim { it <= ' ' }

            val password: String =
                signupViewBinding.includeSignUpForm.signupPassword.text.toString().trim { it <= ' ' }

            pharmacyUser = PharmacyUser(firstName)
            pharmacyUser?.setLastName(lastName)
            pharmacyUser?.setPhoneNumber(phone)
            pharmacyUser?.setStreetAddress1(address)
            pharmacyUser?.setStreetAddress2(address2)
            pharmacyUser?.setCity(city)
            pharmacyUser?.setState(state)
            pharmacyUser?.setZipCodePrefix(zipCode)
            pharmacyUser?.setDateOfBirth(dateOfBirth)
            pharmacyUser?.setEmailAddress(email)
            pharmacyUser?.setPassword(password)
            // The opt-in flag is always true here, whatever the wellness checkbox says. The
            // checkbox value goes to signUp on its own.
            pharmacyUser?.setOptIndicator(true)
            pharmacyUser?.setSource(source)
            // The progress panel replaces the form before the request, so the callbacks must
            // restore the form.
            signupViewBinding.includeSearchLayout.rlLoadingprogressbar.setVisibility(View.VISIBLE)
            signupViewBinding.rlafterprogress.setVisibility(View.GONE)
            signupViewBinding.includeSearchLayout.txtProgress.setText("Searching")
            // A "No" answer signs up directly and never calls the find-customer step. Without a
            // presenter it returns with the progress view still shown.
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
                // Only the find-customer request gets the reformatted date of birth. The callbacks
                // get the raw text so it can be reused later.
                val request = SignupFindCustomerRequest(
                    firstName,
                    lastName,
                    formatDateOfBirth(dateOfBirth),
                    email,
                    phone,
                    zipCode
                )
                // The request runs on the io scheduler and is mapped and delivered on the main
                // thread, so the callbacks may touch views.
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
                return
            }
        } else {
            // A failed validation always clears the second wellness checkbox before the snackbar
            // shows.
            signupViewBinding.includeSignUpForm.wellnessCommunication2.isChecked = false
            Snackbar.make(
                signupViewBinding.includeSignUpForm.snackbarAnchor,
                R.string.snackbar_error_validation,
                Snackbar.LENGTH_LONG
            ).also { snackbar ->
                snackbar.setBackgroundTint(getColor(R.color.rite_aid_blue))
                // -1 as an ARGB colour int is opaque white.
                snackbar.setActionTextColor(-1)
                snackbar.show()
            }
        }
    }
}
