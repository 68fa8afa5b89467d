/*
 * One content tile read by Gson: every field is nullable and defaults to null, and the class
 * implements Serializable so instances can go through Java serialization.
 */
package com.eldenex.entity.home.more.just4u

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContentTilecategory : Serializable {

    @SerializedName("contentType")
    var contentType: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("thumbnailImage")
    var thumbnailImage: String? = null

    @SerializedName("path")
    var path: String? = null
}
