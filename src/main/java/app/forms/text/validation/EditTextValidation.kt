package app.forms.text.validation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import signin.state.CriteriaStatus
import util.CollectionsUtil
import validation.DateValidator
import validation.EmailValidator
import validation.NameValidator
import validation.PhoneValidator

/*
 * Field checks of the legacy sign-up form. Each check reads the trimmed text, shows [message] on the
 * field's TextInputLayout (two levels up, as the form nests its fields) when the text fails, and
 * returns whether it passed.
 */

private fun EditText.check(message: String, valid: (String) -> Boolean): Boolean {
    val ok = valid(text.toString().trim())
    if (!ok) (parent?.parent as? TextInputLayout)?.error = message
    return ok
}

/** Runs [afterTextChanged] with the new text after each edit. */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged(editable.toString())
        }
    })
}

/** Not empty. */
fun EditText.validateEditText(message: String): Boolean = check(message) { it.isNotEmpty() }

/** The project's name rules ([NameValidator]). */
fun EditText.validateName(message: String): Boolean = check(message) { NameValidator().validate(it) }

/** The project's phone rules ([PhoneValidator]: 555-123-4567). */
fun EditText.validatePhone(message: String): Boolean = check(message) { PhoneValidator().validate(it) }

/** A street address: not empty. */
fun EditText.validateAddress(message: String): Boolean = check(message) { it.isNotEmpty() }

/** The optional second address line: any text. */
fun EditText.validateAddressLine2(message: String): Boolean = check(message) { true }

/** A city: not empty. */
fun EditText.validateCity(message: String): Boolean = check(message) { it.isNotEmpty() }

/** A date typed as MM/dd/yyyy ([DateValidator]). */
fun EditText.validateDOB(message: String): Boolean =
    check(message) { DateValidator().apply { format = "MM/dd/yyyy" }.validate(it) }

/** An email address ([EmailValidator]). */
fun EditText.validateEmail(message: String): Boolean = check(message) { EmailValidator().validate(it) }

/** A password that meets every criterion of [CollectionsUtil.validatePassword]. */
fun EditText.validatePassword(message: String): Boolean =
    check(message) { password -> CollectionsUtil.validatePassword(password, true).all { it.status == CriteriaStatus.SUCCESS } }
