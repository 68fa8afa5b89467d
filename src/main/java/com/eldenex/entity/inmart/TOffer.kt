/*
 * Gson model of one offer, with each field bound to its JSON key through @SerializedName. The
 * no-argument constructor keeps the declared defaults for any key the JSON omits. Date fields are
 * TDate wrappers, so callers read the date through .iso.
 */
package com.eldenex.entity.inmart

import com.google.gson.annotations.SerializedName

class TOffer {
    @SerializedName("mdid")
    var mdid: Long = 0

    @SerializedName("brand")
    var brand: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("shortDescription")
    var shortDescription: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("enhancedImageUrl")
    var enhancedImageUrl: String? = null

    @SerializedName("minPurchase")
    var minPurchase: String? = null

    @SerializedName("badge")
    var badge: String? = null

    @SerializedName("terms")
    var terms: String? = null

    @SerializedName("clipType")
    var clipType: String? = null

    @SerializedName("value")
    var value: Double = 0.0

    @SerializedName("valueText")
    var valueText: String? = null

    @SerializedName("redemptionStartDateTime")
    var redemptionStartDateTime: TDate? = null

    /**
     * The Kotlin name drops the DateTime suffix of the JSON key clipStartDateTime, so code reads
     * clipStartDate.
     */
    @SerializedName("clipStartDateTime")
    var clipStartDate: TDate? = null

    @SerializedName("expirationDateTime")
    var expirationDateTime: TDate? = null

    @SerializedName("clipEndDate")
    var clipEndDate: TDate? = null

    /**
     * Separate from expirationDateTime: each is filled only from its own key, and either may be
     * null.
     */
    @SerializedName("expirationDate")
    var expirationDate: TDate? = null

    /**
     * Stays false when the key is missing.
     */
    @SerializedName("clipped")
    var clipped: Boolean = false
}
