package app.forms.text.validation

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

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

/** Letters, spaces, apostrophes, dots and hyphens. */
fun EditText.validateName(message: String): Boolean = check(message) { it.matches(Regex("[A-Za-z][A-Za-z '.-]*")) }

/** Ten digits; spaces, dashes, dots and brackets between them are allowed. */
fun EditText.validatePhone(message: String): Boolean =
    check(message) { it.matches(Regex("[0-9 ().-]*")) && it.count(Char::isDigit) == 10 }

/** A street address: letters, digits, spaces and # , . / - */
fun EditText.validateAddress(message: String): Boolean = check(message) { it.matches(Regex("[A-Za-z0-9][A-Za-z0-9 #,./-]*")) }

/** The optional second address line: the same characters as [validateAddress]. */
fun EditText.validateAddressLine2(message: String): Boolean = check(message) { it.matches(Regex("[A-Za-z0-9 #,./-]*")) }

/** Letters, spaces, dots, apostrophes and hyphens. */
fun EditText.validateCity(message: String): Boolean = check(message) { it.matches(Regex("[A-Za-z][A-Za-z .'-]*")) }

/** A date typed as MM/DD/YYYY (month 01-12, day 01-31, a 19xx or 20xx year). */
fun EditText.validateDOB(message: String): Boolean =
    check(message) { it.matches(Regex("(0[1-9]|1[012])/(0[1-9]|[12][0-9]|3[01])/(19|20)\\d\\d")) }

/** An email address. */
fun EditText.validateEmail(message: String): Boolean = check(message) { Patterns.EMAIL_ADDRESS.matcher(it).matches() }

/** At least 8 characters with a letter and a digit. */
fun EditText.validatePassword(message: String): Boolean =
    check(message) { it.length >= 8 && it.any(Char::isLetter) && it.any(Char::isDigit) }
