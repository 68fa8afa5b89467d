/*
 * Holds the views of one row, a label, a value text, an icon and the row's LinearLayout; the
 * constructor takes the value before the icon, and getRoot returns the row layout.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RxItemBinding {
    public final TextView labelView;
    public final ImageView iconView;
    public final LinearLayout rowLayout;

    public final TextView valueView;

    public RxItemBinding(TextView labelView, TextView valueView, ImageView iconView, LinearLayout rowLayout) {
        this.labelView = labelView;
        this.valueView = valueView;
        this.iconView = iconView;
        this.rowLayout = rowLayout;
    }

    /** The row itself, the root of an included row layout. */
    public LinearLayout getRoot() {
        return rowLayout;
    }
}
