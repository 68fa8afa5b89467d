/*
 * Clears the error on a TextInputLayout once its field holds any text. A change that leaves the
 * field empty keeps the error as it is.
 */
package com.eldenex.android.signup

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputLayout

class ClearErrorWatcher(private val text: TextInputLayout) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (charSequence.isNotEmpty()) {
            text.error = null
        }
    }

    override fun afterTextChanged(editable: Editable) {}
}
