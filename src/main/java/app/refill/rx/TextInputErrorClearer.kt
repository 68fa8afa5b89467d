/*
 * Clears a TextInputLayout's error as soon as its field holds text.
 */
package app.refill.rx

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

internal class TextInputErrorClearer(private val textInputLayout: TextInputLayout) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only non-empty text clears the error, so deleting the last character leaves any error
        // that is set.
        if (s.isNotEmpty()) {
            textInputLayout.error = null
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
