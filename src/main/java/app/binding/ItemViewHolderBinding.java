/*
 * Abstract ViewDataBinding base; subclasses pass the root view and how many local fields they
 * observe.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemViewHolderBinding extends ViewDataBinding {
  public ItemViewHolderBinding(final View root, final int localFieldCount) {
    super(null, root, localFieldCount);
  }
}
