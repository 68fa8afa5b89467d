/*
 * Pairs a ConstraintLayout root with a RelativeLayout content view in final fields set once by the
 * constructor, with no lookup or checks.
 */
package app.binding;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutPairBinding {
    public final ConstraintLayout rootLayout;
    public final RelativeLayout contentLayout;

    public LayoutPairBinding(
            ConstraintLayout rootLayout,
            RelativeLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }
}
