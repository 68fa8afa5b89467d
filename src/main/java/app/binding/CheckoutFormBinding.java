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

/**
 * Plain holder for a checkout form's views. Fields are typed wider than the constructor
 * parameters, so callers need a cast to reach the EditText or TextInputLayout methods.
 */
public final class CheckoutFormBinding {
  public final ViewGroup container;

  public final TextView title;

  public final View input1;

  public final ImageView icon1;

  public final ImageView icon2;

  public final LinearLayout inputLayout1;

  public final View input2;

  public final View inputLayout2;

  public final TextView label;

  public final View scrollView;

  public final TextView footer;

  /**
   * The container must be a RecyclerView and the scroll view a NestedScrollView; the constructor
   * accepts no other types.
   */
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
}
