package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eldenex.android.R;

/** The views of one history card (rx_history_card): medicine, last refill, Rx number, its check box. */
public final class RxHistoryCardBinding {
    public final TextView rxName;
    public final TextView rxDate;
    public final TextView rxNumber;
    public final TextView rxAutomaticRefill;
    public final TextView elviVioRefillIndicator;
    public final CheckBox rxCardSelect;

    public RxHistoryCardBinding(TextView rxName, TextView rxDate, TextView rxNumber, TextView rxAutomaticRefill,
            TextView elviVioRefillIndicator, CheckBox rxCardSelect) {
        this.rxName = rxName;
        this.rxDate = rxDate;
        this.rxNumber = rxNumber;
        this.rxAutomaticRefill = rxAutomaticRefill;
        this.elviVioRefillIndicator = elviVioRefillIndicator;
        this.rxCardSelect = rxCardSelect;
    }

    public static RxHistoryCardBinding bind(View root) {
        return new RxHistoryCardBinding(root.findViewById(R.id.rx_card_name), root.findViewById(R.id.rx_card_date),
                root.findViewById(R.id.rx_card_number), root.findViewById(R.id.rx_card_auto_refill),
                root.findViewById(R.id.rx_card_refill_indicator), root.findViewById(R.id.rx_card_select));
    }
}
