/*
 * Inserts slashes into a date as the user types digits, and clears the layout's error once the
 * field is not empty.
 */
package com.eldenex.android.signup

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

class DateFormatWatcher(private val layout: TextInputLayout?, private val text: EditText?) :
    TextWatcher {
    override fun afterTextChanged(s: Editable) {
        if (s.toString().length >= 0) {
            val builder = StringBuilder(s.toString())
            // number of slashes already typed
            val slashCount = s.toString().filter { it == '/' }.length
            // Example: for 1225, the third character is 2, not a slash, and no slashes were typed,
            // so it becomes 12/25.
            if (s.toString().length > 2 && s.toString()[2] != '/' && slashCount in 0..1) {
                builder.insert(2, '/')
            }
            // Both checks look at the text as typed, before the first insertion. For example,
            // 122520 becomes 12/2520 and then 12/25/20.
            if (s.toString().length > 5 && s.toString()[4] != '/' && s.toString()[5] != '/' &&
                slashCount <= 1
            ) {
                builder.insert(5, '/')
            }
            // The watcher detaches itself while it replaces the text, so setText does not call
            // afterTextChanged again. It then moves the cursor to the end.
            text!!.removeTextChangedListener(this)
            text.setText(builder.toString())
            text.setSelection(text.getText().length)
            text.addTextChangedListener(this)
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (charSequence.isNotEmpty())
            layout!!.error = null
    }

}
