/*
 * Holds one card's check box and six text views, filled through bind. bind does no null checks, so
 * a field is null whenever its id is not found under root.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.TextView;

public final class FilterItemBinding {
  public final CheckBox checkBox;

  public final TextView detail;

  public final TextView footer;

  public final TextView name;

  public final TextView note;

  public final TextView price;

  public final TextView tag;

  public FilterItemBinding(final TextView name, final TextView detail, final CheckBox checkBox,
      final TextView price, final TextView note, final TextView tag, final TextView footer) {
    this.name = name;
    this.detail = detail;
    this.checkBox = checkBox;
    this.price = price;
    this.note = note;
    this.tag = tag;
    this.footer = footer;
  }

  /** Binds the views of one pickup card (rx_pickup_card). */
  public static FilterItemBinding bind(android.view.View root) {
    // The ids do not follow the field names: name comes from rx_pickup_store, price from
    // rx_pickup_date, note from rx_card_name and tag from rx_card_number. Arguments must stay in
    // the constructor's order.
    return new FilterItemBinding(root.findViewById(com.eldenex.android.R.id.rx_pickup_store),
        root.findViewById(com.eldenex.android.R.id.rx_pickup_detail),
        root.findViewById(com.eldenex.android.R.id.rx_card_select),
        root.findViewById(com.eldenex.android.R.id.rx_pickup_date),
        root.findViewById(com.eldenex.android.R.id.rx_card_name),
        root.findViewById(com.eldenex.android.R.id.rx_card_number),
        root.findViewById(com.eldenex.android.R.id.rx_pickup_footer));
  }
}
