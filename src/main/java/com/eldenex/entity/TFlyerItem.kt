/*
 * Plain mutable holder for one flyer item's text, image links, validity strings and placement on a
 * page; each field starts null or zero.
 */
package com.eldenex.entity

/**
 * Represents a flyer item
 */
class TFlyerItem {
    var id: Long = 0
    var flyerId: Long = 0
    var postalCode: String? = null
    var name: String? = null
    var brand: String? = null
    var smallImageUrl: String? = null
    var mediumImageUrl: String? = null
    var largeImageUrl: String? = null
    var xLargeImageUrl: String? = null
    var priceText: String? = null
    var preText: String? = null
    var webUrl: String? = null
    var webCommissionUrl: String? = null
    var videoUrl: String? = null
    var videoType: String? = null
    var disclaimer: String? = null
    var prePriceText: String? = null
    var postPriceText: String? = null
    var saleStory: String? = null
    var description: String? = null
    var itemType: String? = null
    var category: String? = null
    var categories: List<String>? = null
    /**
     * Validity is kept as raw strings here, unlike the Date fields of TFlyer.
     */
    var validFrom: String? = null
    var validTo: String? = null
    var page: Int = 0
    /**
     * Position and size start at 0 until set; this class does not fix their units.
     */
    var top: Float = 0.toFloat()
    var left: Float = 0.toFloat()
    var width: Float = 0.toFloat()
    var height: Float = 0.toFloat()
}
