/*
 * Carries an offer's clipped flag, id and position, each of which may be null.
 */
package app.offers.model

class OfferMeta(
    val clipped: Boolean?,
    val offerId: Long?,
    val position: Int?
)
