/*
 * Comparator function that orders two offers by end date, with earlier dates first.
 */
package app.shop.offers

import com.eldenex.core.shop.Offer
import java.util.Date

object OfferDateComparator : (Offer, Offer) -> Int {
    override fun invoke(offer: Offer, offer1: Offer): Int {
        val date: Date? = offer.endDate;
        return (if (date != null) date.compareTo(offer1.endDate) else null)!!;
    }
}
