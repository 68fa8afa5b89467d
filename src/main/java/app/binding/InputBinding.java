/*
 * Keeps a ConstraintLayout root, an AppCompatButton and a TextInputEditText as final fields;
 * nothing is inflated or looked up here.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class InputBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatButton actionButton;
    public final TextInputEditText inputField;

    /**
     * Stores the arguments as given, with no null checks, so callers must pass views they have
     * already found.
     */
    public InputBinding(
            ConstraintLayout rootLayout,
            AppCompatButton actionButton,
            TextInputEditText inputField) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.inputField = inputField;
    }
}
