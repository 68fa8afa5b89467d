/*
 * Root node of a home offer: ":items" holds the ribbon banner, with ":itemsOrder" and ":type"
 * beside it, all set only by Gson.
 */
package com.eldenex.entity.home

import com.google.gson.annotations.SerializedName

class TRoots {
    @SerializedName(":items")
    var items: ItemsRibbonbanner? = null
        private set

    @SerializedName(":itemsOrder")
    var itemsOrder: List<String>? = null
        private set

    @SerializedName(":type")
    var type: String? = null
        private set
}
