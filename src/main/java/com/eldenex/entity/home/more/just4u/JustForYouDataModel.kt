/*
 * Entry point of the just-for-you JSON: items, root, root's items, contenttile, ContentTiles, then
 * the tile list.
 */
package com.eldenex.entity.home.more.just4u

import com.google.gson.annotations.SerializedName

class JustForYouDataModel {

    @SerializedName("title")
    var title: String? = null

    @SerializedName(":type")
    var type: String? = null

    @SerializedName(":items")
    var items: Items? = null
}
