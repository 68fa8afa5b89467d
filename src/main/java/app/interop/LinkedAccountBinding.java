package app.interop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.eldenex.android.R;

/** The views of one linked-account card (linked_account_card). */
public final class LinkedAccountBinding {
    public final CardView cardView;
    public final TextView nameText;
    public final TextView statusText;
    public final ImageView iconView;
    public final ImageView selectIcon;
    public final ImageView unlinkIcon;
    public final TextView statusLabel;
    public final TextView deleteText;

    public LinkedAccountBinding(CardView cardView, TextView nameText, TextView statusText, ImageView iconView,
            ImageView selectIcon, ImageView unlinkIcon, TextView statusLabel, TextView deleteText) {
        this.cardView = cardView;
        this.nameText = nameText;
        this.statusText = statusText;
        this.iconView = iconView;
        this.selectIcon = selectIcon;
        this.unlinkIcon = unlinkIcon;
        this.statusLabel = statusLabel;
        this.deleteText = deleteText;
    }

    public static LinkedAccountBinding bind(View root) {
        return new LinkedAccountBinding((CardView) root, root.findViewById(R.id.linked_account_name),
                root.findViewById(R.id.linked_account_status), root.findViewById(R.id.linked_account_icon),
                root.findViewById(R.id.linked_account_select), root.findViewById(R.id.linked_account_unlink),
                root.findViewById(R.id.linked_account_status_label), root.findViewById(R.id.linked_account_delete));
    }
}
