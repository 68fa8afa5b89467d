package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.android.R;

/**
 * The custom view of one coupons-screen tab (layout offers_tab_item): a title that shows the
 * tab's text or icon.
 */
public final class OffersTabItemBinding {
    public final LinearLayout root;
    public final TextView title;

    public OffersTabItemBinding(LinearLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    public static OffersTabItemBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.offers_tab_item, null, false);
        return new OffersTabItemBinding((LinearLayout) view, view.findViewById(R.id.offers_tab_title));
    }
}
