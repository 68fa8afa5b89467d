/*
 * Abstract ViewDataBinding that keeps an icon, a LinearLayout container and a label.
 * TitleButtonDataBinding extends it and adds the dirty-flag handling.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleViewBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout container;

  public final TextView label;

  public TitleViewBinding(final View root, final ImageView icon,
      final LinearLayout container, final TextView label) {
    // Passes no binding component and zero observed local fields, so no observables are tracked
    // for this layout.
    super(null, root, 0);
    this.icon = icon;
    this.container = container;
    this.label = label;
  }
}
