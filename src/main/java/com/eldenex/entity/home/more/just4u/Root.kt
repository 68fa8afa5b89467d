/*
 * Root node: a ":type" tag and ":items", which hold the contenttile block.
 */
package com.eldenex.entity.home.more.just4u

import com.google.gson.annotations.SerializedName

class Root {

    @SerializedName(":type")
    var type: String? = null

    @SerializedName(":items")
    var items: ItemsExtension? = null
}
