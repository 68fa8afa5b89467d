package tabs;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.android.R;

/**
 * View binding of a store-locator tab's custom view (layout store_tab_item): the title text.
 */
public final class Color {
    public final LinearLayout root;
    public final TextView tabText;

    private Color(LinearLayout root, TextView tabText) {
        this.root = root;
        this.tabText = tabText;
    }

    public static Color inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.store_tab_item, null, false);
        return new Color(root, root.findViewById(R.id.tab_text));
    }
}
