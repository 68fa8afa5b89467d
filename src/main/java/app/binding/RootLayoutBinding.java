/*
 * Holds one ConstraintLayout that the caller has already found; nothing here looks up views.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootLayoutBinding {
    public final ConstraintLayout rootLayout;
    public RootLayoutBinding(final ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }
}
