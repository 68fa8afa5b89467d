package com.eldenex.entity.inmart

import json.JsonFieldName

class TOffer {
    /**
     * Non-null with default 0, so an absent mdid cannot be told from 0.
     */
    @JsonFieldName("mdid")
    var mdid: Long = 0

    @JsonFieldName("brand")
    var brand: String? = null

    @JsonFieldName("description")
    var description: String? = null

    @JsonFieldName("shortDescription")
    var shortDescription: String? = null

    @JsonFieldName("imageUrl")
    var imageUrl: String? = null

    @JsonFieldName("enhancedImageUrl")
    var enhancedImageUrl: String? = null

    @JsonFieldName("minPurchase")
    var minPurchase: String? = null

    @JsonFieldName("badge")
    var badge: String? = null

    @JsonFieldName("terms")
    var terms: String? = null

    @JsonFieldName("clipType")
    var clipType: String? = null

    @JsonFieldName("value")
    var value: Double = 0.0

    @JsonFieldName("valueText")
    var valueText: String? = null

    @JsonFieldName("redemptionStartDateTime")
    var redemptionStartDateTime: TDate? = null

    /**
     * The Kotlin name drops "Time" from the JSON key clipStartDateTime, so renaming must keep the
     * annotation.
     */
    @JsonFieldName("clipStartDateTime")
    var clipStartDate: TDate? = null

    /**
     * Kept separate from expirationDate below; both keys map independently and either may be null.
     */
    @JsonFieldName("expirationDateTime")
    var expirationDateTime: TDate? = null

    @JsonFieldName("clipEndDate")
    var clipEndDate: TDate? = null

    @JsonFieldName("expirationDate")
    var expirationDate: TDate? = null

    @JsonFieldName("clipped")
    var clipped: Boolean = false
}
