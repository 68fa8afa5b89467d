/*
 * Holds the nine views of one detail row, each in a field named like its id, built by bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.eldenex.android.R;

public final class ItemDetailBinding {
  public final AppCompatImageView arrow;

  public final TextView badge;

  public final TextView container;

  public final TextView count;

  public final ImageView icon;

  public final TextView note;

  public final TextView price;

  public final TextView subtitle;

  public final TextView title;

  public ItemDetailBinding(final TextView title, final TextView subtitle, final TextView price,
      final ImageView icon, final TextView note, final TextView count,
      final TextView container, final AppCompatImageView arrow, final TextView badge) {
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.icon = icon;
    this.note = note;
    this.count = count;
    this.container = container;
    this.arrow = arrow;
    this.badge = badge;
  }

  /** Looks the row's views up in an inflated item_detail layout. */
  public static ItemDetailBinding bind(View view) {
    // Arguments follow the constructor's order (title, subtitle, price, icon, note, count,
    // container, arrow, badge). findViewById returns null for an absent id and nothing here checks
    // for it, so any field may be null. An id that points at a different view type throws
    // ClassCastException here.
    return new ItemDetailBinding(view.findViewById(R.id.title), view.findViewById(R.id.subtitle),
        view.findViewById(R.id.price), view.findViewById(R.id.icon), view.findViewById(R.id.note),
        view.findViewById(R.id.count), view.findViewById(R.id.container), view.findViewById(R.id.arrow),
        view.findViewById(R.id.badge));
  }
}
