package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldenex.android.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of fragment_password that the pharmacy password screen (PasswordFragment) reads: the password field's
 * layout, the error text and the submit button.
 */
public final class PasswordBinding {
    public final TextInputLayout inputLayout;
    public final TextView errorText;
    public final Button submitButton;

    public PasswordBinding(View view) {
        this.inputLayout = view.findViewById(R.id.inputLayout);
        this.errorText = view.findViewById(R.id.errorText);
        this.submitButton = view.findViewById(R.id.submit_button);
    }
}
