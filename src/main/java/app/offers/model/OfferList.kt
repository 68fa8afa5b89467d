/*
 * Bundles an offer list with its listener and category id, each of which may be null.
 */
package app.offers.model

import com.eldenex.core.shop.Offer

class OfferList(
    val offers: ArrayList<Offer>?,
    val listener: OfferListener?,
    val categoryId: String?
)
