package app.signup.recovery

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * TextWatcher that clears the error of a TextInputLayout
 * when the user types at least one character.
 */
class FieldErrorClearWatcher(private val inputLayout: TextInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // An empty field keeps its error, so clearing all text does not hide a previous message.
        if (s.isNotEmpty()) {
            inputLayout.error = null
        }
    }
}
