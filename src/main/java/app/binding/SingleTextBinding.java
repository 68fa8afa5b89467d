/*
 * Holds one label TextView given by the caller.
 */
package app.binding;

import android.widget.TextView;

public final class SingleTextBinding {
    public final TextView labelView;

    public SingleTextBinding(TextView rootView, TextView labelView) {
        this.labelView = labelView;
    }
}
