/*
 * Wraps ContentTiles under the capitalised "ContentTiles" key, next to a ":type" tag.
 */
package com.eldenex.entity.home.more.just4u

import com.google.gson.annotations.SerializedName

class Contenttile {

    @SerializedName(":type")
    var type: String? = null

    @SerializedName("ContentTiles")
    var contentTiles: ContentTiles? = null
}
