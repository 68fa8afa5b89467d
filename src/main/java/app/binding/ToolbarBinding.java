package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the toolbar views. The argument order matches the field order.
 */
public final class ToolbarBinding {
    public final ImageView navIcon;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final TextView titleText;

    public ToolbarBinding(ImageView navIcon, LinearLayout leftContainer, LinearLayout rightContainer, TextView titleText) {
        this.navIcon = navIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
    }
}
