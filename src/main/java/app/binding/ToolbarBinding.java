/*
 * Holds four views, an icon, two containers and a title text: bind finds each by ID under the
 * root, and the constructor only stores them.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

    /** Binds the views of layout_custom_message (a MessageLayout's content). */
    public static ToolbarBinding bind(android.view.View root) {
        // Each generic findViewById takes the type of its matching parameter, so a view of the
        // wrong class throws ClassCastException and an absent ID passes null.
        return new ToolbarBinding(root.findViewById(com.eldenex.android.R.id.nav_icon),
                root.findViewById(com.eldenex.android.R.id.left_container),
                root.findViewById(com.eldenex.android.R.id.right_container),
                root.findViewById(com.eldenex.android.R.id.title_text));
    }
}
