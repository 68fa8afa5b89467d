/*
 * Click handler bound to one fixed filter option position, forwarding each click with the fragment
 * and that position to FilterOptionsAdapter.onOptionClicked inside ClickTracer enter and exit.
 */
package app.valrezo;

import android.view.View;

import com.eldenex.android.shop.ValreZoFragment;

import clicktracing.ClickTracer;

public final class ValreZoClickListener implements View.OnClickListener {


  public final ValreZoFragment fragment;

  public final int position;

  public ValreZoClickListener(ValreZoFragment valreZoFragment, int i) {
    this.fragment = valreZoFragment;
    this.position = i;
  }

  @Override
  public final void onClick(View view) {
    ClickTracer.enter(view);
    try {
      ValreZoFragment.FilterOptionsAdapter.onOptionClicked(fragment, position);
    } finally {
      ClickTracer.exit();
    }
  }
}
