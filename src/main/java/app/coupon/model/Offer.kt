package app.coupon.model

import ek.b_2
import java.util.Date

/**
 * Offer record whose keys are mostly capitalized, except "badge"; UPCACode maps to upc. Only
 * inmarID and upc are nullable, while the dates are plain Date values rather than CouponDate
 * wrappers.
 */
data class Offer(
    @b_2("OfferId") val offerId: String,
    @b_2("OfferCode") val offerCode: String,
    @b_2("ActiveDate") val activeDate: Date,
    @b_2("ExpirationDate") val expirationDate: Date,
    @b_2("OfferValue") val offerValue: String,
    @b_2("BuyQuantity") val buyQuantity: Int,
    @b_2("Brand") val brand: String,
    @b_2("ShortDescription") val shortDescription: String,
    @b_2("OfferDescription") val offerDescription: String,
    @b_2("Terms") val terms: String,
    @b_2("CouponType") val couponType: String,
    @b_2("ClipStartDate") val clipStartDate: Date,
    @b_2("ClipEndDate") val clipEndDate: Date,
    @b_2("InmarID") val inmarID: String?,
    @b_2("Redemption") val redemption: OfferRedemption,
    @b_2("badge") val badge: String,
    @b_2("UPCACode") val upc: String?,
    @b_2("OfferType") val offerType: String,
    @b_2("DiscountType") val discountType: String
)
