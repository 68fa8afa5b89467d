/*
 * Holds one offer from a JSON payload with capitalised keys, which SerializedName maps to
 * camel-case properties. Unlike ClippedOffer, its dates are plain Date fields read directly, so
 * they follow the date handling of the Gson instance in use. Only inmarID and upc are nullable.
 * Redemption nests OfferRedemption, whose ValidatingUPCs may be absent.
 */
package app.coupon.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Offer(
    @SerializedName("OfferId") val offerId: String,
    @SerializedName("OfferCode") val offerCode: String,
    @SerializedName("ActiveDate") val activeDate: Date,
    @SerializedName("ExpirationDate") val expirationDate: Date,
    @SerializedName("OfferValue") val offerValue: String,
    @SerializedName("BuyQuantity") val buyQuantity: Int,
    @SerializedName("Brand") val brand: String,
    @SerializedName("ShortDescription") val shortDescription: String,
    @SerializedName("OfferDescription") val offerDescription: String,
    @SerializedName("Terms") val terms: String,
    @SerializedName("CouponType") val couponType: String,
    @SerializedName("ClipStartDate") val clipStartDate: Date,
    @SerializedName("ClipEndDate") val clipEndDate: Date,
    @SerializedName("InmarID") val inmarID: String?,
    @SerializedName("Redemption") val redemption: OfferRedemption,
    @SerializedName("badge") val badge: String,
    @SerializedName("UPCACode") val upc: String?,
    @SerializedName("OfferType") val offerType: String,
    @SerializedName("DiscountType") val discountType: String
)
