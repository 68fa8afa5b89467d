/*
 * A text watcher for the password fragment. After each edit it shows the fragment's error text
 * while the input field holds any text, and it hides that text when the field is empty.
 */
package app.pharmacy.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.eldenex.android.pharmacy.PasswordFragment

class PasswordTextWatcher(val fragment: PasswordFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op.
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op.
    }

    override fun afterTextChanged(editable: Editable?) {
        // Reads the field through the fragment's binding, not the passed Editable; with no
        // binding, errorText is null and nothing changes.
        val text = fragment.binding?.inputLayout?.editText?.text
        val errorText = fragment.binding?.errorText
        if (!TextUtils.isEmpty(text)) errorText?.visibility = View.VISIBLE else errorText?.visibility = View.GONE
    }
}
