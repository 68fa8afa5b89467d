/*
 * Holds the views of one prescription row: a divider, a delete icon and four text views. bind
 * looks them up one by one and returns a binding only if all six are present. Otherwise it throws,
 * naming the first one missing. The root view itself is not kept in the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.android.R;

import androidx.viewbinding.ViewBindings;

public final class PrescriptionItemBinding {
  public final View divider;

  public final ImageView deleteIcon;

  public final TextView medicineName;

  public final TextView rxName;

  public final TextView refillDate;

  public final TextView refillName;

  public PrescriptionItemBinding(final View divider, final ImageView deleteIcon,
      final TextView medicineName, final TextView rxName, final TextView refillDate,
      final TextView refillName) {
    this.divider = divider;
    this.deleteIcon = deleteIcon;
    this.medicineName = medicineName;
    this.rxName = rxName;
    this.refillDate = refillDate;
    this.refillName = refillName;
  }

  public static PrescriptionItemBinding bind(final View rootView) {
    // id is updated before every lookup, so when a null ends the nested checks it still names the
    // missing view. For example, a missing rx_refill_date leaves id at R.id.rx_refill_date.
    int id = R.id.divider_view;
    View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider != null) {
      id = R.id.icondelete;
      ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (deleteIcon != null) {
        id = R.id.rx_medicineName;
        TextView medicineName = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (medicineName != null) {
          id = R.id.rx_name;
          TextView rxName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rxName != null) {
            id = R.id.rx_refill_date;
            TextView refillDate = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (refillDate != null) {
              id = R.id.rx_refill_name;
              TextView refillName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (refillName != null) {
              LinearLayout rootLayout = (LinearLayout) rootView;
              return new PrescriptionItemBinding(divider, deleteIcon, medicineName, rxName, refillDate, refillName);
                }
              }
            }
          }
        }
      }
    // Reaching this line means one lookup returned null. getResourceName turns that id into its
    // full resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
