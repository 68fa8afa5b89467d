/*
 * Forwards a click on a sort option row to SortOptionsAdapter.onItemClicked with the adapter and
 * view holder captured at construction, wrapped in ClickTracer enter and exit so that exit runs
 * even if the handler throws.
 */
package app.valrezo;

import android.view.View;

import com.eldenex.android.shop.ValreZoFragment;

import clicktracing.ClickTracer;

public final class ValreZoItemClickListener implements View.OnClickListener {

  /**
   * Holds the sort options adapter that is passed to onItemClicked.
   */
  public final ValreZoFragment.SortOptionsAdapter fragment;
  public final ValreZoFragment.FilterOptionViewHolder item;

  public ValreZoItemClickListener(ValreZoFragment.SortOptionsAdapter valreZoFragment, ValreZoFragment.FilterOptionViewHolder filterOptionViewHolder) {
    this.fragment = valreZoFragment;
    this.item = filterOptionViewHolder;
  }

  @Override
  public final void onClick(View view) {
    ClickTracer.enter(view);
    try {
      ValreZoFragment.SortOptionsAdapter.onItemClicked(fragment, item);
    } finally {
      ClickTracer.exit();
    }
  }
}
