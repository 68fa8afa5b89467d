package com.eldenex.entity.home.more.recommended4u

import ek.b_2
import java.io.Serializable

/**
 * Keys use snake_case prefixes such as "product_pageUrl"; all fields are nullable.
 */
class RecommendedForYouItem : Serializable {

    @b_2("product_name")
    var productName: String? = null

    @b_2("product_thumbnailUrl")
    var productThumbnailUrl: String? = null

    @b_2("product_pageUrl")
    var productPageUrl: String? = null
}
