/*
 * Forwards a click on an offer row to OfferAdapter.handleClipButtonClicked with the adapter and
 * view holder captured at construction, bracketing the call with ClickTracer enter and exit.
 */
package app.valrezo;

import android.view.View;

import clicktracing.ClickTracer;

public final class OfferOptionClickListener implements View.OnClickListener {

  public final OfferAdapter owner;
  public final OfferAdapter.OfferViewHolder option;

  public OfferOptionClickListener(OfferAdapter offerAdapter, OfferAdapter.OfferViewHolder offerViewHolder) {
    this.owner = offerAdapter;
    this.option = offerViewHolder;
  }

  @Override
  public final void onClick(View view) {
    ClickTracer.enter(view);
    try {
      OfferAdapter.handleClipButtonClicked(owner, option);
    } finally {
      ClickTracer.exit();
    }
  }
}
