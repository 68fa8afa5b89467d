/*
 * Holds the views of a checkout form and builds them from a root view. bind looks up twelve ids in
 * one pass and throws on the first one absent. It passes the first eleven views to the
 * constructor. It then sets icon3 from the twelfth, because the constructor has no parameter for
 * it.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import com.eldenex.android.R;

/**
 * Plain holder for a checkout form's views (the Rx-number refill form: the numbers added, the
 * number and phone fields with their layouts, the add, scan and submit buttons).
 */
public final class CheckoutFormBinding {
  public final RecyclerView container;

  public final TextView title;

  public final EditText input1;

  public final ImageView icon1;

  public final ImageView icon2;

  public final TextInputLayout inputLayout1;

  public final EditText input2;

  public final TextInputLayout inputLayout2;

  public final TextView label;

  public final NestedScrollView scrollView;

  public final TextView footer;

  /** The submit button; bind sets it. */
  public ImageView icon3;

  public CheckoutFormBinding(final RecyclerView container, final TextView title, final EditText input1,
      final ImageView icon1, final ImageView icon2, final TextInputLayout inputLayout1,
      final EditText input2, final TextInputLayout inputLayout2, final TextView label,
      final NestedScrollView scrollView, final TextView footer) {
    this.container = container;
    this.title = title;
    this.input1 = input1;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.inputLayout1 = inputLayout1;
    this.input2 = input2;
    this.inputLayout2 = inputLayout2;
    this.label = label;
    this.scrollView = scrollView;
    this.footer = footer;
  }

  public static CheckoutFormBinding bind(View view) {
    // Each id's position in this array fixes which cast and field it gets below: index 0 becomes
    // container, 9 becomes scrollView and 11 becomes icon3. Adding or reordering an id means
    // changing the matching casts.
    int[] ids = {R.id.rx_number_list, R.id.rx_number_note, R.id.rx_number_input, R.id.rx_number_add,
        R.id.rx_number_scan, R.id.rx_number_input_layout, R.id.rx_number_phone, R.id.rx_number_phone_layout,
        R.id.rx_number_refill, R.id.rx_number_scroll_view, R.id.rx_number_footer, R.id.rx_number_submit};
    View[] views = new View[ids.length];
    // Every view is looked up before the binding is built, so a missing one throws before any
    // object exists. The message names that id's resource; for example, a null at index 6 names
    // rx_number_phone.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(view, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    CheckoutFormBinding binding = new CheckoutFormBinding((RecyclerView) views[0], (TextView) views[1],
        (EditText) views[2], (ImageView) views[3], (ImageView) views[4], (TextInputLayout) views[5],
        (EditText) views[6], (TextInputLayout) views[7], (TextView) views[8], (NestedScrollView) views[9],
        (TextView) views[10]);
    // icon3 is the only non-final field, so a binding made directly through the constructor leaves
    // it null until a caller sets it.
    binding.icon3 = (ImageView) views[11];
    return binding;
  }
}
