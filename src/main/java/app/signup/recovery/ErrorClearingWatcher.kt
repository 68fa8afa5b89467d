/*
 * Clears the error shown on a TextInputLayout as soon as its field holds any text; the other two
 * TextWatcher callbacks do nothing.
 */
package app.signup.recovery

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

internal class ErrorClearingWatcher(private val inputLayout: TextInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length > 0) {
            this.inputLayout.error = null
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
