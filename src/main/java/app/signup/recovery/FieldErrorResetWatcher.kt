/*
 * TextWatcher that clears the TextInputLayout's error as soon as the field holds any text.
 * Emptying the field again does not bring the error back.
 */
package app.signup.recovery

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

class FieldErrorResetWatcher(private val inputLayout: TextInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotEmpty()) inputLayout.error = null
    }
    override fun afterTextChanged(s: Editable) = Unit
}
