/*
 * One recommended product with a name, a thumbnail URL and a page URL, all nullable; it implements
 * Serializable so instances can go through Java serialization.
 */
package com.eldenex.entity.home.more.recommended4u

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RecommendedForYouItem : Serializable {

    @SerializedName("product_name")
    var productName: String? = null

    @SerializedName("product_thumbnailUrl")
    var productThumbnailUrl: String? = null

    @SerializedName("product_pageUrl")
    var productPageUrl: String? = null
}
