package app.binding;

import android.view.View;

import databinding.BaseBinding;

/**
 * Common base for item view holder bindings; it only forwards the root and local field count to
 * BaseBinding.
 */
public abstract class ItemViewHolderBinding extends BaseBinding {
  public ItemViewHolderBinding(final View root, final int localFieldCount) {
    super(root, localFieldCount);
  }
}
