/*
 * Reacts to each text change in the RxByNumberFragment field. It tells the view model about manual
 * entry, updates scroll padding, and passes inputLayout1's edit text to keepCursorAtEnd when that
 * view exists.
 */
package app.refill.rx

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import com.eldenex.android.refill.RxByNumberFragment

class RxNumberTextWatcher(val fragment: RxByNumberFragment) : TextWatcher {
    /**
     * Runs on every edit, so the view model call repeats for each keystroke.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.viewModel.onManualEntryClicked()
        fragment.updateScrollPadding()
        (fragment.binding?.inputLayout1 as TextInputLayout?)?.editText?.let { keepCursorAtEnd(it) }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(text: Editable?) {}
}
