/*
 * Wraps one row layout whose root is a LinearLayout, holding its arrow image, divider and two text
 * views. The static bind looks up each child by id in a fixed order. It returns a binding only
 * when all four are found. Otherwise it throws, naming the first missing id, so a returned binding
 * never has a null field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.android.R;

import androidx.viewbinding.ViewBindings;

public final class BonusCashRowBinding {
  public final ImageView bonusCashArrow;

  public final View dividerView;

  public final TextView medicineSize;

  public final TextView medicShort;

  public final LinearLayout root;

  public BonusCashRowBinding(final LinearLayout root, final ImageView bonusCashArrow,
      final View dividerView, final TextView medicineSize, final TextView medicShort) {
    this.root = root;
    this.bonusCashArrow = bonusCashArrow;
    this.dividerView = dividerView;
    this.medicineSize = medicineSize;
    this.medicShort = medicShort;
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the cast in the return throws
   * ClassCastException. The id variable is reassigned before each lookup, so when a lookup returns
   * null the nested ifs fall through with id still naming that view.
   */
  public static BonusCashRowBinding bind(final View rootView) {
    int id = R.id.bonus_cash_arrow;
    ImageView bonusCashArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bonusCashArrow != null) {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
        id = R.id.medicinesize;
        TextView medicineSize = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (medicineSize != null) {
          id = R.id.medicshort;
          TextView medicShort = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (medicShort != null) {
          return new BonusCashRowBinding((LinearLayout) rootView, bonusCashArrow, dividerView, medicineSize, medicShort);
            }
          }
        }
      }
    // For example, if medicinesize is missing, id still holds R.id.medicinesize and the message
    // ends with its resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
