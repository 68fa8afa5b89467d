package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.eldenex.android.R;

/**
 * Views of one refill receipt row: the prescription header with its status, and the footer with
 * the pickup store, its phone and the pickup time.
 */
public final class ReceiptBinding {
    public final View header;
    public final TextView storeName;
    public final ImageView favoriteIcon;
    public final TextView statusText;
    public final View divider;
    public final View footer;
    public final TextView storeNumber;
    public final TextView storeAddress;
    public final TextView storeCityState;
    public final TextView pickupDate;
    public final View phoneContainer;
    public final TextView phoneNumber;
    public final View moreButton;

    public ReceiptBinding(View header, TextView storeName, ImageView favoriteIcon, TextView statusText, View divider,
            View footer, TextView storeNumber, TextView storeAddress, TextView storeCityState, TextView pickupDate,
            View phoneContainer, TextView phoneNumber, View moreButton) {
        this.header = header;
        this.storeName = storeName;
        this.favoriteIcon = favoriteIcon;
        this.statusText = statusText;
        this.divider = divider;
        this.footer = footer;
        this.storeNumber = storeNumber;
        this.storeAddress = storeAddress;
        this.storeCityState = storeCityState;
        this.pickupDate = pickupDate;
        this.phoneContainer = phoneContainer;
        this.phoneNumber = phoneNumber;
        this.moreButton = moreButton;
    }

    public static ReceiptBinding bind(View view) {
        int[] ids = {R.id.rx_status_details_layout, R.id.rx_receipt_store_name, R.id.rx_receipt_status_icon,
                R.id.rx_receipt_status, R.id.rx_receipt_divider, R.id.rx_receipt_footer, R.id.rx_receipt_store_number,
                R.id.rx_receipt_store_address, R.id.rx_receipt_store_city_state, R.id.rx_receipt_pickup_date,
                R.id.rx_store_phoneno_layout, R.id.rx_receipt_store_phone, R.id.call_pharmacy_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new ReceiptBinding(views[0], (TextView) views[1], (ImageView) views[2], (TextView) views[3], views[4],
                views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9], views[10],
                (TextView) views[11], views[12]);
    }
}
