package app.coupon.model

import ek.b_2

/**
 * Clipped coupon as serialized; property names follow the b_2 keys, not the Kotlin names. Dates
 * arrive wrapped in CouponDate. isAlcoholOffer is a String, not a Boolean, and no field is
 * nullable here.
 */
data class ClippedOffer(
    @b_2("brand") val brand: String,
    @b_2("clipEndDate") val clipEndDate: CouponDate,
    @b_2("shortDescription") val shortDescription: String,
    @b_2("expirationDate") val expirationDate: CouponDate,
    @b_2("imageUrl") val imageUrl: String,
    @b_2("enhancedImageUrl") val enhancedImageUrl: String,
    @b_2("terms") val terms: String,
    @b_2("mdid") val mdid: String,
    @b_2("valueText") val valueText: String,
    @b_2("isActive") val isActive: Boolean,
    @b_2("clipped") val clipped: Boolean,
    @b_2("value") val value: Float,
    @b_2("redemptionStartDateTime") val redemptionStartDateTime: CouponDate,
    @b_2("expirationDateTime") val expirationDateTime: CouponDate,
    @b_2("clipType") val clipType: String,
    @b_2("description") val description: String,
    @b_2("clipStartDateTime") val clipStartDateTime: CouponDate,
    @b_2("badge") val badge: String,
    @b_2("minPurchase") val minPurchase: Int,
    @b_2("isAlcoholOffer") val isAlcoholOffer: String
)
