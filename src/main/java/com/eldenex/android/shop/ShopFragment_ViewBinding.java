/*
 * Binds the shop fragment's optional recycler view from an inflated layout when constructed, and
 * clears it on unbind, which may run only once.
 */
package com.eldenex.android.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldenex.android.R;
public final class ShopFragment_ViewBinding implements Unbinder {
  public ShopFragment shopFragment;

  public ShopFragment_ViewBinding(final ShopFragment shopFragment, View view) {
    this.shopFragment = shopFragment;
    // Optional lookup: a layout without shop_recycler_view leaves the field null instead of
    // failing.
    shopFragment.recyclerView = Utils.findOptionalViewAsType(view,
            R.id.shop_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopFragment fragment = this.shopFragment;
    // A second unbind finds the reference already nulled and throws.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.shopFragment = null;
      fragment.recyclerView = null;
    }
  }
}
