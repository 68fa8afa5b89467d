/*
 * One category entry; each field defaults to an empty string, which stays when its key is missing
 * from the JSON.
 */
package com.eldenex.entity.home.more.feature_categories

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeaturedCategory : Serializable {
    @SerializedName("thumbnailImage")
    var thumbnailImage = ""

    @SerializedName("path")
    var path = ""

    @SerializedName("title")
    var title = ""
}
