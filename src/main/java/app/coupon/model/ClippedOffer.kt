/*
 * Holds one offer as Gson reads it, with each camel-case JSON key mapped to a same-named property.
 * Every date field is a CouponDate, so each date arrives as a nested object whose iso member Gson
 * parses into a java.util.Date. The class only carries data and checks none of it.
 */
package app.coupon.model

import com.google.gson.annotations.SerializedName

data class ClippedOffer(
    @SerializedName("brand") val brand: String,
    @SerializedName("clipEndDate") val clipEndDate: CouponDate,
    @SerializedName("shortDescription") val shortDescription: String,
    @SerializedName("expirationDate") val expirationDate: CouponDate,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("enhancedImageUrl") val enhancedImageUrl: String,
    @SerializedName("terms") val terms: String,
    @SerializedName("mdid") val mdid: String,
    @SerializedName("valueText") val valueText: String,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("clipped") val clipped: Boolean,
    @SerializedName("value") val value: Float,
    @SerializedName("redemptionStartDateTime") val redemptionStartDateTime: CouponDate,
    @SerializedName("expirationDateTime") val expirationDateTime: CouponDate,
    @SerializedName("clipType") val clipType: String,
    @SerializedName("description") val description: String,
    @SerializedName("clipStartDateTime") val clipStartDateTime: CouponDate,
    @SerializedName("badge") val badge: String,
    @SerializedName("minPurchase") val minPurchase: Int,
    @SerializedName("isAlcoholOffer") val isAlcoholOffer: String
)
