/*
 * Text watcher whose only active callback is onTextChanged, which reads the current text of the
 * listener's enclosing form's edit text whenever a listener is set.
 */
package ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.InputForm;

import textinput.TextChangeListener;

public final class EditTextWatcher implements TextWatcher {
    public final TextChangeListener listener;

    /**
     * Stored under the TextChangeListener type and cast back to InputForm.TextListener when used.
     */
    public EditTextWatcher(InputForm.TextListener listenerVal) {
        listener = listenerVal;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            ((InputForm.TextListener) listener).this$0.editText.getText().toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
