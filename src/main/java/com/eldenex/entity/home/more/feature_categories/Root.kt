/*
 * Root node: a ":type" tag and ":items", which hold the featured_categories block.
 */
package com.eldenex.entity.home.more.feature_categories

import com.google.gson.annotations.SerializedName

class Root {
    @SerializedName(":type")
    var type: String? = null

    @SerializedName(":items")
    var items: ItemsExtension? = null
}
