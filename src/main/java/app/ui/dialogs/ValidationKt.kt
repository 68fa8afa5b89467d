/*
 * Field validators for EditTexts inside a TextInputLayout. Each one trims the text, then either
 * sets the layout's error and returns false, or returns true. Each call also hides the error icon
 * and adds a watcher that clears the error on the next edit.
 */
package app.ui.dialogs

import android.text.TextUtils
import android.widget.EditText
import app.email.DateFormats
import com.google.android.material.textfield.TextInputLayout

fun validateRequired(
    editText: EditText,
    message: String
): Boolean {
    // Assumes the EditText's grandparent is the TextInputLayout; any other parent layout throws
    // ClassCastException.
    val inputLayout = editText.parent.parent as TextInputLayout
    inputLayout.errorIconDrawable = null // Remove the error icon
    editText.addTextChangedListener(TextWatcherAdapter { inputLayout.error = null })
    val str = editText.text.toString().trim()
    // Passes only when DateFormats.isValidIsoDate accepts the trimmed text.
    return if (!DateFormats.isValidIsoDate(str)) {
        inputLayout.error = message
        false
    } else {
        true
    }
}

fun validateName(
    editText: EditText,
    message: String
): Boolean {
    val inputLayout = editText.parent.parent as TextInputLayout
    inputLayout.errorIconDrawable = null // Remove the error icon
    editText.addTextChangedListener(TextWatcherAdapter { inputLayout.error = null })
    val str = editText.text.toString().trim()

    return if (TextUtils.isEmpty(str)) {
        inputLayout.error = message
        return false
    } else if (!Regex("^[A-Za-z_-]*[\\p{L} .'-]+[A-Za-z_-]$").matches(str)) {
        inputLayout.error = message
        return false
    }
    else {
        true
    }
}

fun validateMinLength(editText: EditText, message: String): Boolean {
    val inputLayout = editText.parent.parent as TextInputLayout
    inputLayout.errorIconDrawable = null // Remove the error icon
    editText.addTextChangedListener(TextWatcherAdapter { inputLayout.error = null })
    val str = editText.text.toString().trim()
    // Length is counted after trimming, so "  ab " counts as 2 and fails the minimum of 3.
    return if (str.isNullOrEmpty() || str.length < 3) {
        inputLayout.error = message
        false
    } else {
        true
    }
}

fun validateMaxLength(editText: EditText, message: String): Boolean {
    val inputLayout = editText.parent.parent as TextInputLayout
    inputLayout.errorIconDrawable = null // Remove the error icon
    editText.addTextChangedListener(TextWatcherAdapter { inputLayout.error = null })
    val str = editText.text.toString().trim()
    return if (str.isNullOrEmpty() || str.length > 30) {
        inputLayout.error = message
        false
    } else {
        true
    }
}
