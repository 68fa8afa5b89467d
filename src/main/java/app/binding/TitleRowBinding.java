/*
 * Holds a RelativeLayout root with title and subtitle text views; it does no lookup of its own, so
 * the creator supplies all three, root first.
 */
package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TitleRowBinding {
  public final RelativeLayout root;

  public final TextView subtitleView;

  public final TextView titleView;

  public TitleRowBinding(final RelativeLayout root, final TextView subtitleView,
      final TextView titleView) {
    this.root = root;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
