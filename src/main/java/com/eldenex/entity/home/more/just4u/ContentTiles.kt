/*
 * Holds the content-tile link path and the tile list; both keep their non-null defaults when their
 * keys are absent.
 */
package com.eldenex.entity.home.more.just4u

import com.google.gson.annotations.SerializedName

class ContentTiles {

    @SerializedName("contentTileLinkPath")
    var contentTileLinkPath = ""

    @SerializedName("contentTilecategories")
    var contentTilecategories: List<ContentTilecategory>? = ArrayList()
}
