/*
 * Callback that clears the wrapped TextInputLayout's error, ignoring the text received.
 */
package app.ui.dialogs

import com.google.android.material.textfield.TextInputLayout

class ClearErrorActionO(private val inputLayout: TextInputLayout) : (String) -> Unit {
    override fun invoke(s: String) {
        inputLayout.error = null
    }

}
