/*
 * Groups a LinearLayout container with two AppCompatButton references, all set once by the
 * constructor; nothing is looked up here, so callers must supply every view.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

public final class ButtonPairBinding {
    public final LinearLayout container;
    public final AppCompatButton leftButton;
    public final AppCompatButton rightButton;

    public ButtonPairBinding(
            LinearLayout container,
            AppCompatButton leftButton,
            AppCompatButton rightButton) {
        this.container = container;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
