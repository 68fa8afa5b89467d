package com.eldenex.entity

import java.util.Date

/**
 * Represents an entire flyer consisting of multiple pages and items
 */
class TFlyer {
    /**
     * Fields default to zero or null until populated, so an unset flyer has id 0.
     */
    var id: Long = 0
    var flyerRunId: Long = 0
    var flyerTypeId: Long = 0
    var flyerType: String? = null
    var locale: String? = null
    var name: String? = null
    var externalDisplayName: String? = null
    /**
     * Validity bounds are Dates here, while TFlyerItem keeps its validFrom and validTo as plain
     * Strings.
     */
    var validFrom: Date? = null
    var validTo: Date? = null
    var postalCode: String? = null
    var firstPageThumbnailUrl: String? = null
    var sfmlUrl: String? = null
    /**
     * Zero until set; not derived from any page list.
     */
    var totalPages: Int = 0

    /** The flyer's SFML document under the name the weekly-ad screens read it by. */
    val pdfBase: String?
        get() = sfmlUrl

    /** The access token the flyer was fetched with; the flyer's items are fetched with it too. */
    var token: String? = null
}
