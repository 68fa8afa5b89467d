package com.eldenex.android.pharmacy

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Clears the layout's error once the field has text again; an emptied field leaves any shown error
 * in place.
 */
class ErrorClearingTextWatcher(val layout: TextInputLayout) : TextWatcher {
     override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int){
        //Dev Notes- There is no implementation for this method required
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Only non-empty text clears the error, so deleting everything does not hide a
        // required-field message.
        if (charSequence.isNotEmpty())
            layout.error = null
    }

    override fun afterTextChanged(editable: Editable) {
        //Dev Notes- There is no implementation for this method required
    }
}
