package app.shop.offers

import com.eldenex.core.shop.Offer

/**
 * Compares two offers by their endDate fields.
 * Fails with a NullPointerException if offer1's endDate is null.
 */
class OfferExpiryComparator : (Offer, Offer) -> Int {

    override fun invoke(offer1: Offer, t1: Offer): Int {
        val date1 = offer1.endDate
        val date2 = t1.endDate
        // A null date2 is passed on to compareTo, and what happens then depends on the endDate
        // type.
        return date1?.compareTo(date2)!!
    }

    companion object {
        /**
         * A shared instance, reusable because the comparator keeps no state.
         */
        val instance = OfferExpiryComparator()
    }
}
