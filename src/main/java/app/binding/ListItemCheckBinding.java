/*
 * Holds a check box and five text views for one list item. It has no bind method, so the creator
 * passes each view in the order label, checkBox, subtitle, detail, price, footer.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ListItemCheckBinding {
  public final CheckBox checkBox;

  public final TextView detail;

  public final TextView footer;

  public final TextView label;

  public final TextView price;

  public final TextView subtitle;

  public ListItemCheckBinding(final TextView label, final CheckBox checkBox,
      final TextView subtitle, final TextView detail, final TextView price,
      final TextView footer) {
    this.label = label;
    this.checkBox = checkBox;
    this.subtitle = subtitle;
    this.detail = detail;
    this.price = price;
    this.footer = footer;
  }
}
