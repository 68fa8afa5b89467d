package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds the views of one item detail row. The constructor takes parameters in a different order
 * from the field declarations, so match by name when calling it.
 */
public final class ItemDetailBinding {
  public final AppCompatImageView arrow;

  public final TextView badge;

  public final RelativeLayout container;

  public final TextView count;

  public final ImageView icon;

  public final TextView note;

  public final TextView price;

  public final TextView subtitle;

  public final TextView title;

  public ItemDetailBinding(final TextView title, final TextView subtitle, final TextView price,
      final ImageView icon, final TextView note, final TextView count,
      final RelativeLayout container, final AppCompatImageView arrow, final TextView badge) {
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
}
