package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.eldenex.android.R;

/**
 * Views of one pharmacy tile (layout pharmacy_card): the card, its icon and its title.
 */
public final class PharmacyCardBinding {
    public final CardView card;
    public final ImageView icon;
    public final TextView title;

    public PharmacyCardBinding(CardView card, ImageView icon, TextView title) {
        this.card = card;
        this.icon = icon;
        this.title = title;
    }

    public static PharmacyCardBinding bind(View rootView) {
        return new PharmacyCardBinding((CardView) rootView.findViewById(R.id.card),
                (ImageView) rootView.findViewById(R.id.icon),
                (TextView) rootView.findViewById(R.id.title));
    }
}
