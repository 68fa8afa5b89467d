/*
 * On every text change in the transfer form, enables the add button only when the fragment reports
 * that a number was entered, refreshes the submit visibility and moves the cursor to the end of
 * the first input.
 */
package app.refill.rx

import android.text.Editable
import android.text.TextWatcher

class FormTextWatcher(private val fragment: RxTransferBaseFragment<*>): TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val fragment = fragment

        fragment.rxTransBaseFragViewBinding.rxFormContent.addButton.isEnabled = fragment.isNumberEntered()
        fragment.updateSubmitVisibility()

        keepCursorAtEnd(fragment.rxTransBaseFragViewBinding.rxFormContent.inputLayout1.editText!!)
    }
}
