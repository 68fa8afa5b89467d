/*
 * Inserts dashes into an EditText as the user types and clears the TextInputLayout error once the
 * field has text.
 */
package app.signup.recovery

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

internal class DashFormattingWatcher(
    private val editText: EditText,
    private val inputLayout: TextInputLayout
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotEmpty()) {
            inputLayout.error = null
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (s.toString().length >= 0) {
            val buf = StringBuilder(s.toString())
            var i = 0

            // i counts the dashes already in the text, and both insertion checks read it.
            for (j in s.toString().indices) {
                if (s.toString()[j] == '-') {
                    i++
                }
            }

            // The checks read the unchanged s, while the inserts go into buf. For "abcdef", s[4]
            // is 'e', so buf becomes "abcd-ef". Typing on to "abcd-efg" fails this check because
            // s[4] is '-', but it passes the next one and gives "abcd-ef-g".
            if (s.toString().length > 5) {
                if (s.toString()[4] != '-' && i >= 0 && i < 2) {
                    buf.insert(4, '-')
                }
            }
            if (s.toString().length > 7) {
                if (s.toString()[6] != '-' && s.toString()[7] != '-' && i <= 1) {
                    buf.insert(7, '-')
                }
            }

            // The watcher removes itself before setText, because setText would otherwise call
            // afterTextChanged again for its own edit; the cursor is then placed at the end.
            editText.removeTextChangedListener(this)
            editText.setText(buf.toString())
            editText.setSelection(editText.text.length)
            editText.addTextChangedListener(this)
        }
    }
}
