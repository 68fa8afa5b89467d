package app.coupon.model

import ek.b_2

/**
 * Redemption details; validatingUPCs is nullable, so an offer may carry no UPC list.
 */
data class OfferRedemption(
    @b_2("ValidatingUPCs") val validatingUPCs: UPC?
)
