package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eldenex.android.R;

/** The views of one refill card (rx_refill_card): medicine, last refill, Rx number, auto refill, check box. */
public final class RxRefillItemBinding {
    public final TextView name;
    public final TextView date;
    public final TextView number;
    public final TextView automaticRefill;
    public final CheckBox checkBox;

    public RxRefillItemBinding(TextView name, TextView date, TextView number, TextView automaticRefill,
            CheckBox checkBox) {
        this.name = name;
        this.date = date;
        this.number = number;
        this.automaticRefill = automaticRefill;
        this.checkBox = checkBox;
    }

    public static RxRefillItemBinding bind(View root) {
        return new RxRefillItemBinding(root.findViewById(R.id.rx_card_name), root.findViewById(R.id.rx_card_date),
                root.findViewById(R.id.rx_card_number), root.findViewById(R.id.rx_card_auto_refill),
                root.findViewById(R.id.rx_card_select));
    }
}
