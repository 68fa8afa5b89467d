package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.eldenex.android.R;

/**
 * Views of one added Rx number row: its text and the icon that removes it.
 */
public final class RxNumberItemBinding {
    public final TextView rxNumberText;
    public final ImageView deleteIcon;

    public RxNumberItemBinding(TextView rxNumberText, ImageView deleteIcon) {
        this.rxNumberText = rxNumberText;
        this.deleteIcon = deleteIcon;
    }

    public static RxNumberItemBinding bind(View view) {
        int id = R.id.rx_number_text;
        TextView rxNumberText = ViewBindings.findChildViewById(view, id);
        if (rxNumberText != null) {
            id = R.id.rx_number_delete;
            ImageView deleteIcon = ViewBindings.findChildViewById(view, id);
            if (deleteIcon != null) {
                return new RxNumberItemBinding(rxNumberText, deleteIcon);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
