package com.eldenex.android.signup

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.core.common.util.DateUtils
import app.core.ui.databinding.ActivitySignupBinding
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
import com.mobsandgeeks.saripaar.Validator
import com.eldenex.android.R
import com.eldenex.entity.signup.PharmacyUser
import java.util.regex.Pattern

class SignUpActivity : AppCompatActivity(), Validator.ValidationListener {

    private var isAgeChecked: Boolean = false
    private var adapter: ArrayAdapter<String>? = null


    private var isLoading: Boolean = false
    private lateinit var emailValue: String
    private lateinit var passwordValue: String
    private lateinit var stateArray: Array<String>
    private lateinit var pendingEmail: String
    private var consentAnswer: String? = null
    private lateinit var webView: WebView
    private lateinit var signupViewBinding: ActivitySignupBinding

    private var loginMode: WellnessLoginType = WellnessLoginType.WELLNESS_LOGGED_IN
    lateinit var pharmacyUser: PharmacyUser

    /**
     * These values select how the user is treated as signed in after sign-up. The default is
     * WELLNESS_LOGGED_IN.
     */
    enum class WellnessLoginType {
        WELLNESS_LOGGED_IN,
        WELLNESS_PHARMACY_LOGGED_IN
    }

    /**
     * The EditText must be non-null and sit two levels below a TextInputLayout. Otherwise the cast
     * or the !! throws when this is called.
     */
    fun addErrorClearingWatcher(inputText: EditText?) {
        val signupInputText = inputText?.parent?.parent as TextInputLayout
        inputText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The error is cleared only once the field has text. Clearing the field leaves the
                // old error until validation sets a new one.
                if (s.isNotEmpty()) {
                    signupInputText.error = null
                }
            }

            override fun afterTextChanged(editableInput: Editable) {
                // Each edit re-runs validation for every field from the top down to this one.
                // Errors then appear on earlier fields the user skipped, while later fields stay
                // untouched.
                validateFormField(this@SignUpActivity, editableInput)
            }
        })
    }

    /**
     * Pads to two digits: 7 gives "07", and 12 gives "12".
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

companion object {

    // Validates the form fields in order, stopping at the field that is being edited.
    @JvmStatic
    fun validateFormField(activity: SignUpActivity, editable: Editable) {
        // The edited field is recognised by comparing its text with each field's text, not by
        // identity. An earlier field holding the same text, for example two empty fields, ends the
        // pass at that earlier field.
        if (activity.signupViewBinding.includeSignUpForm.signupFirstName.validateEditText(activity.getString(R.string.invalid_first_name)) && editable.toString() == activity.signupViewBinding.includeSignUpForm.signupFirstName.editableText.toString()) {
            return
        }
        // This is reached only when the first name failed validateEditText or is not the edited
        // field, so validateName never runs on the field being typed into once it passes the basic
        // check.
        activity.signupViewBinding.includeSignUpForm.signupFirstName.validateName(activity.getString(R.string.invalid_first_name))
        if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupFirstName.editableText.toString()) {
            return
        }

        // Last name is checked only when it holds text, but the stop check below runs either way.
        // An empty edited field therefore stops here if the last name is empty too.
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

        activity.signupViewBinding.includeSignUpForm.signupPhone.validatePhone(activity.getString(R.string.invalid_phone))
        if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupPhone.editableText.toString()) {
            return
        }

        activity.signupViewBinding.includeSignUpForm.signupAddress.validateEditText(activity.getString(R.string.invalid_signup_address))
        activity.signupViewBinding.includeSignUpForm.signupAddress.validateAddress(activity.getString(R.string.invalid_signup_address))
        if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupAddress.editableText.toString()) {
            return
        }


        // Address line 2 is optional. A blank value is neither validated nor able to stop the pass
        // here.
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

        activity.signupViewBinding.includeSignUpForm.signupState.validateEditText(activity.getString(R.string.invalid_statee))
        // The state is trimmed of spaces and control characters (anything up to ' ') before the
        // list check. It gets an error even when validateEditText already set one.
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
            activity.signupViewBinding.includeSignUpForm.signupZipcode.validateEditText(
                activity.getString(
                    R.string.invalid_zipcode
                )
            )
            val inputText = activity.signupViewBinding.includeSignUpForm.signupZipcode
            val errorMessage = activity.getString(R.string.invalid_zipcode)

            // The zip EditText must sit two levels below its TextInputLayout, or this cast throws.
            val signupInputText = inputText.parent.parent as TextInputLayout
            // Removing the error icon keeps the trailing area of the zip field free while the
            // error text shows.
            signupInputText.errorIconDrawable = null
            inputText.afterTextChanged { signupInputText.error = null }
            val text = inputText.text
            val trimmedText = text.toString().trim()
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

            // Date of birth is checked only when the consent answer is exactly "Yes". For any
            // other answer, including null, the pass goes straight to the DOB stop check.
            if (activity.consentAnswer == "Yes") {
                // When isAgeChecked is set, the empty, format and future-date checks are skipped,
                // and only the age rule below applies.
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
                        activity.setInputError(
                            activity.signupViewBinding.includeSignUpForm.signupDob,
                            activity.getString(
                                R.string.invalid_dob_future
                            )
                        )
                    }
                }
                // The age rule runs on any non-empty date, even one that already failed the format
                // check. Its message then replaces the earlier error.
                if (!TextUtils.isEmpty(activity.signupViewBinding.includeSignUpForm.signupDob.text.toString())) {
                    if (!activity.isDobAllowed(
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
            if (editable.toString() == activity.signupViewBinding.includeSignUpForm.signupDob.editableText.toString()) {
                return
            }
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
}
