package app.coupon.model

import ek.b_2

/**
 * Container whose "Offer" key holds the list of offers.
 */
data class Offers(
    @b_2("Offer") val offer: List<Offer>
)
