/*
 * Sets end icon mode 1 on a TextInputLayout each time an EditText is attached, so a replaced field
 * gets the same mode.
 */
package app.pharmacy.ui;

import com.google.android.material.textfield.TextInputLayout;

public final class EndIconModeListener implements TextInputLayout.OnEditTextAttachedListener {
    @Override
    public final void onEditTextAttached(TextInputLayout textInputLayout) {
        textInputLayout.setEndIconMode(1);
    }
}
