package app.ui.dialogs

import android.text.Editable
import android.text.TextWatcher

/**
 * Adapts a String callback to TextWatcher, firing once per edit after the text has changed.
 */
class TextWatcherAdapter(private val callback: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used, but must be overridden
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Not used, but must be overridden
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable gives the string "null" here, not an empty string.
        callback(s.toString())
    }
}
