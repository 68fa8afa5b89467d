/*
 * Shows the text field's end icon only while its edit text holds text, checking again after each
 * change. If there is no edit text, the icon is hidden.
 */
package app.pharmacy.ui

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

class EndIconTextWatcher(
    private val layout: TextInputLayout,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val et = layout.editText
        val text = et?.text
        layout.isEndIconVisible = !text.isNullOrEmpty()
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
