package app.refill.rx

import android.widget.EditText

/**
 * After each change to an Rx number field the cursor goes back to the end of the text, so typing
 * goes on after the last character (the number forms' watchers call this).
 */
fun keepCursorAtEnd(field: EditText) {
    field.setSelection(field.text?.length ?: 0)
}
