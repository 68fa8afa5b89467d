/*
 * Callbacks for raising or lowering an offer's count at a list position, and for dismissal.
 */
package app.offers.model

import com.eldenex.core.shop.Offer

public interface OfferListener {
    public fun onOfferIncremented(item: Offer, position: Int)
    public fun onOfferDecremented(item: Offer, position: Int)
    public fun onDismissed()
}
