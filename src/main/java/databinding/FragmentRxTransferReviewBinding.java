package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.binding.StoreCardBinding;

import com.eldenex.android.R;

/** View binding of layout/fragment_rx_transfer_review: the pickup store card, date, time and submit button. */
public final class FragmentRxTransferReviewBinding {
    public final View root;
    public final StoreCardBinding rxCardStore;
    public final TextView rxDay;
    public final TextView rxMnth;
    public final TextView rxYr;
    public final TextView rxHrs;
    public final TextView rxMns;
    public final TextView rxZone;
    public final LinearLayout rxLinearday;
    public final LinearLayout rxLineartime;
    public final LinearLayout rxReviewDateTimeLayout;
    public final TextView rxTransferButton;

    private FragmentRxTransferReviewBinding(View root, StoreCardBinding rxCardStore, TextView rxDay, TextView rxMnth,
            TextView rxYr, TextView rxHrs, TextView rxMns, TextView rxZone, LinearLayout rxLinearday,
            LinearLayout rxLineartime, LinearLayout rxReviewDateTimeLayout, TextView rxTransferButton) {
        this.root = root;
        this.rxCardStore = rxCardStore;
        this.rxDay = rxDay;
        this.rxMnth = rxMnth;
        this.rxYr = rxYr;
        this.rxHrs = rxHrs;
        this.rxMns = rxMns;
        this.rxZone = rxZone;
        this.rxLinearday = rxLinearday;
        this.rxLineartime = rxLineartime;
        this.rxReviewDateTimeLayout = rxReviewDateTimeLayout;
        this.rxTransferButton = rxTransferButton;
    }

    public static FragmentRxTransferReviewBinding bind(View root) {
        int[] ids = {R.id.rx_card_store, R.id.rx_day, R.id.rx_mnth, R.id.rx_yr, R.id.rx_hrs, R.id.rx_mns, R.id.rx_zone,
                R.id.rx_linearday, R.id.rx_lineartime, R.id.rx_review_date_time_layout, R.id.rx_transfer_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new FragmentRxTransferReviewBinding(root, StoreCardBinding.bind(views[0]), (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6],
                (LinearLayout) views[7], (LinearLayout) views[8], (LinearLayout) views[9], (TextView) views[10]);
    }
}
